/*
 * Passes the list of tracking boxes to the live screen's track overlay, or clears the overlay when
 * the list is null.
 */
package com.velrovo.ebocode.device.live

import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding

class RectParamsCallback(private val activity: DeviceLiveActivity) : (List<TrackingRectInfo>?) -> Unit {

    override fun invoke(trackingRectInfoList: List<TrackingRectInfo>?) {
        // An empty list is not null, so it still goes to setRectParam instead of clearing the
        // overlay.
        if (trackingRectInfoList != null) {
            (activity.viewBinding as ActivityDeviceLiveBinding).trackOverlayView.setRectParam(trackingRectInfoList)
        } else {
            (activity.viewBinding as ActivityDeviceLiveBinding).trackOverlayView.clearTrack()
        }
    }
}
