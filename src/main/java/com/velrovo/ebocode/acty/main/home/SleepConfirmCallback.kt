/*
 * Handles the answer from the sleep confirmation dialog. The dialog is always dismissed; on
 * confirmation a feature_sleep analytics event is logged, the fragment's loading dialog is shown,
 * and a power-sleep setting packet is sent through the connect view model. DeviceStateObserver
 * dismisses that loading dialog on each device state update.
 */
package com.velrovo.ebocode.acty.main.home

import android.text.TextUtils
import android.view.View
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.acty.main.ConnectViewModel
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import util.DelayUtils
import app.util2.CountryUtils
import java.util.Locale

class SleepConfirmCallback(private val deviceInfoFragment: DeviceInfoFragment,private val view:View) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, isConfirmed: Boolean) {
        inviteConfirmDialog.dismiss()
        if (isConfirmed) {
            val context = deviceInfoFragment.requireContext()
            // Falls back to the default country when the stored region is null or empty.
            var currentRegion = DelayUtils.getCurrentRegion(context)
            if (TextUtils.isEmpty(currentRegion)) {
                currentRegion = CountryUtils.getDefaultCountry()
            }
            // The region is compared in upper case, so "cn" also counts as CN and sends the event
            // to Umeng; any other region logs it to Firebase Analytics.
            val areCN = (currentRegion.uppercase(Locale.ROOT) == "CN")
            if (areCN) {
                MobclickAgent.onEvent(context, "feature_sleep")
            } else {
                FirebaseAnalytics.getInstance(context).logEvent("feature_sleep", null)
            }
            deviceInfoFragment.loadingDialog.show()
            val connectViewModel: ConnectViewModel =
                deviceInfoFragment.connectViewModel
            // Command 40120 carries 1.0 when the view is not selected and 0.0 when it is, so the
            // value sent is the opposite of the view's current selection.
            connectViewModel
                .sendPacket(
                    40120, DeviceSettingsHelper
                        .buildParamSet(if (!view.isSelected) 1.0f else 0.0f,
                                    DeviceSettings.powerSleep
                                    )
                )
        }

    }

}
