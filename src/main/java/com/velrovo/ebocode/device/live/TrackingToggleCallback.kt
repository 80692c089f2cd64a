/*
 * Applies a tracking on/off change: it sets the button's selected state, turns track drawing in
 * trackView on or off, and refreshes the button alpha.
 */
package com.velrovo.ebocode.device.live

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

internal class TrackingToggleCallback(
    private val activity: DeviceLiveActivity,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.mViewBinding.trackingButton.setSelected(enabled)
        activity.mViewBinding.trackView.setMDrawTrack(enabled)
        activity.updateButtonAlpha()
        // Only enabling shows a toast; disabling makes no announcement.
        if (enabled) {
            ToastUtils.showToast(R.string.txt_start_tracking)
        }
    }
}
