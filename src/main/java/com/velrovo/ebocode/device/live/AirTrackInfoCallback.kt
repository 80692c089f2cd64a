/*
 * Forwards each detection status to the live screen's track overlay, which draws it, or clears the
 * overlay when the status is null.
 */
package com.velrovo.ebocode.device.live

import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import detect.DetectStatus

class AirTrackInfoCallback(private val activity: DeviceLiveActivity) : (DetectStatus?) -> Unit {

    public override fun invoke(airTrackInfo: DetectStatus?) {
        // A null status wipes any track that is already drawn.
        if (airTrackInfo != null) {
            (activity.viewBinding as ActivityDeviceLiveBinding).trackOverlayView.setAirTrackInfo(airTrackInfo)
        } else {
            (activity.viewBinding as ActivityDeviceLiveBinding).trackOverlayView.clearTrack()
        }
    }
}
