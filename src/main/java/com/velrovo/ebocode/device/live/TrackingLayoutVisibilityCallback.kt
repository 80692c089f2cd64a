package com.velrovo.ebocode.device.live

import android.view.View

internal class TrackingLayoutVisibilityCallback(
    private val activity: DeviceLiveActivity,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            activity.trackingLazy.value.setVisibility(View.VISIBLE)
        } else {
            // The drawn track is cleared before hiding. View.INVISIBLE keeps the
            // layout's space.
            activity.mViewBinding.trackView.clearTrack()
            activity.trackingLazy.value.setVisibility(View.INVISIBLE)
        }
    }
}
