/*
 * Each call returns a new AvChannelHelper instance.
 */
package com.velrovo.ebocode.camera

import com.velrovo.ebocode.camera.tutk.AvChannelHelper

object TutkAvChannelProvider : () -> AvChannelHelper {
    override fun invoke(): AvChannelHelper {
        return AvChannelHelper()
    }
}
