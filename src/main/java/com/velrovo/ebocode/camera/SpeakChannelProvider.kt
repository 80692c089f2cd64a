/*
 * Each call returns a new SpeakChannel instance.
 */
package com.velrovo.ebocode.camera

import com.velrovo.ebocode.camera.tutk.SpeakChannel

object SpeakChannelProvider : () -> SpeakChannel {
    override fun invoke(): SpeakChannel {
        return SpeakChannel()
    }
}
