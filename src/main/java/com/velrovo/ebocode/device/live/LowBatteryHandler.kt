/*
 * Warns once per low-battery episode. A reading between 1 and 19 percent while not charging shows
 * a tip, and the activity flag isSettingShown blocks repeat warnings until a reading of 20 or more
 * clears it.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import com.velrovo.ebocode.device.ChargeStatus
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R
import popup.TipsPopup

class LowBatteryHandler(private val activity: DeviceLiveActivity) : (ChargeStatus?) -> Unit {

    override fun invoke(status: ChargeStatus?) {
        if (status == null) {
            return
        }
        // A percent of 0 or below is ignored and leaves the flag as it is, so 0 neither warns nor
        // resets.
        if (status.percent > 0) {
            if (status.percent < 20) {
                // A charging reading under 20 neither warns nor resets the flag.
                if (!activity.isSettingShown && !status.charging) {
                    activity.isSettingShown = true
                    // Devices with speed level enabled get a popup that closes itself, the others
                    // a confirm dialog wired to SetLowPowerConfirmCallback.
                    if (activity.liveSetViewModel.speedLevelEnabled) {
                        val tipsPopup = TipsPopup(activity)
                        val tip = activity.getString(R.string.txt_low_battery_recharging)
                        tipsPopup.binding.tipText.setText(tip)
                        val rootView: View = activity.mViewBinding.root
                        // Shown at the top of the live view and closed after 5 s.
                        rootView.post { tipsPopup.window.showAtLocation(rootView, android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL, 0, tipsPopup.sizePx.toInt()) }
                        rootView.postDelayed({ tipsPopup.window.dismiss() }, 5000L)
                    } else {
                        val dialog = InviteConfirmDialog(activity)
                        dialog.callback = SetLowPowerConfirmCallback(activity)
                        val tip = activity.getString(R.string.txt_low_battery_recharging)
                        dialog.setMessage(tip)
                        dialog.show()
                    }
                }
            } else {
                activity.isSettingShown = false
            }
        }
    }
}
