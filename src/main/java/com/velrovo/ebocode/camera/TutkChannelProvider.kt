/*
 * Each call returns a new TrackChannelHelper instance.
 */
package com.velrovo.ebocode.camera

import com.velrovo.ebocode.camera.tutk.TrackChannelHelper

object TutkChannelProvider : () -> TrackChannelHelper {
    override fun invoke(): TrackChannelHelper {
        return TrackChannelHelper()
    }

}
