/*
 * Continues the upgrade flow after an earlier request. It dismisses the loading dialog, and on
 * success asks the user to confirm a firmware upgrade. If the user confirms, it logs a
 * "feature_upgrade_firmware" analytics event, reshows the loading dialog and requests the SD card
 * status. UpgradeStartCallback handles that answer. A failed request or a declined dialog ends the
 * flow with nothing else shown.
 */
package com.velrovo.ebocode.device.about

import android.text.TextUtils
import app.util2.CountryUtils
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import util.DelayUtils
import java.util.Locale

internal class UpgradeAlertCallback(private val activity: DeviceAboutAct) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.loadingDialog.dismiss()
        if (success) {
            val confirmDialog = InviteConfirmDialog(activity)
            val content = activity.getString(R.string.txt_upgrade_firmware_alert)
            confirmDialog.setMessage(content)
            confirmDialog.callback = object : (InviteConfirmDialog, Boolean) -> Unit {
                override fun invoke(dialog: InviteConfirmDialog, sure: Boolean) {
                    dialog.dismiss()
                    if (sure) {
                        // An empty region falls back to the default country. The uppercase
                        // comparison in Locale.ROOT lets "cn" match as well, so "cn" goes to Umeng
                        // and any other value, such as "us", goes to Firebase.
                        var country = DelayUtils.getCurrentRegion(activity)
                        if (TextUtils.isEmpty(country)) {
                            country = CountryUtils.getDefaultCountry()
                        }
                        if (country.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(activity, "feature_upgrade_firmware")
                        } else {
                            FirebaseAnalytics.getInstance(activity)
                                .logEvent("feature_upgrade_firmware", null)
                        }
                        // This loading dialog stays up until UpgradeStartCallback dismisses it
                        // when the SD card status result arrives.
                        activity.loadingDialog.show()
                        activity.deviceAboutViewModel
                            .requestSdCardStatus(UpgradeStartCallback(activity))
                    }
                }
            }
            confirmDialog.show()
        }
    }
}
