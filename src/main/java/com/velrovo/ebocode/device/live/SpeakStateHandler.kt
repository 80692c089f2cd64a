/*
 * Updates accessory buttons from a hat status. The type picks which of buttons 1, 2 and 5 is
 * shown, the laser flags set shown and enabled, and handled types end by posting LiveRunnable with
 * 1 to the UI thread.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import app.util2.CountryUtils
import java.util.Locale

// ==========================================
// 配件状态与按钮状态处理器
// ==========================================
class SpeakStateHandler(
    private val activity: DeviceLiveActivity
) : (DeviceHatStatus) -> Unit {
    override fun invoke(status: DeviceHatStatus) {
        val state5 = activity.button5State
        val state1 = activity.button1State

        // Types other than 0, 1, 2, 5 and 6 return without changing state or posting the runnable.
        when (status.type.toInt()) {
            0 -> {
                state1.isShown = false
                state5.isShown = false
            }
            1, 2 -> {
                state5.isShown = false
                // Button 1 appears only when haveLaser is 1.
                state1.isShown = status.haveLaser.toInt() == 1
                state1.isEnabled = status.laserEnabled.toInt() == 1
            }
            5 -> {
                state1.isShown = false
                state5.isShown = true
                state5.isEnabled = status.laserEnabled.toInt() == 1
            }
            6 -> {
                state1.isShown = false
                state5.isShown = false
                val state2 = activity.button2State
                state2.isShown = true
                state2.isEnabled = status.laserEnabled.toInt() == 1

                val helper = activity.liveViewModel.deviceHelper
                // The toggle becomes visible when there is no device helper, or when the locale
                // country is not Japan and deviceType is not 3. Otherwise its visibility is left
                // unchanged.
                if (!(helper != null && (Locale.getDefault().country == Locale.JAPAN.country
                            || helper.deviceType == 3))
                ) {
                    activity.viewBinding.btnHatToggle.visibility = View.VISIBLE
                }
                activity.viewBinding.btnHatToggle.isSelected = state2.isEnabled
            }
            else -> return
        }

        activity.runOnUiThread(LiveRunnable(activity, 1))
    }
}
