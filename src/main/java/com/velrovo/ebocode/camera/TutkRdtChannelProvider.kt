/*
 * Each call returns a new ChannelState instance.
 */
package com.velrovo.ebocode.camera

import com.velrovo.ebocode.camera.tutk.ChannelState

object TutkRdtChannelProvider : () -> ChannelState {
    override fun invoke(): ChannelState {
        return ChannelState()
    }
}
