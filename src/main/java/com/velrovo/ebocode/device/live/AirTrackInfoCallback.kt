package com.velrovo.ebocode.device.live

import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import track.AirTrackInfo

/**
 * Non-null info is drawn on the overlay; null clears any track already shown.
 */
class AirTrackInfoCallback(private val activity: DeviceLiveActivity) : (AirTrackInfo?) -> Unit {

    public override fun invoke(airTrackInfo: AirTrackInfo?) {
        if (airTrackInfo != null) {
            (activity.viewBinding as ActivityDeviceLiveBinding).trackOverlayView.setAirTrackInfo(airTrackInfo)
        } else {
            (activity.viewBinding as ActivityDeviceLiveBinding).trackOverlayView.clearTrack()
        }
    }
}
