/*
 * Handles the answer from the invite confirmation dialog. The dialog is always dismissed. When
 * terms were accepted, a log-upload analytics event is recorded, the loading dialog is shown, and
 * the log upload starts.
 */
package com.velrovo.ebocode.device.about

import android.text.TextUtils
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import app.util2.CountryUtils
import util.DelayUtils
import java.util.Locale

class InviteConfirmObserver(private val activity: DeviceAboutAct) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, terms: Boolean) {
        inviteConfirmDialog.dismiss()

        if (!terms) return

        // An empty stored region falls back to the default country. The ROOT uppercasing means
        // "cn" and "CN" both send the event to Umeng, and every other region sends it to Firebase.
        val region = DelayUtils.getRegion(activity)
        val currentRegion = if (TextUtils.isEmpty(region)) CountryUtils.getDefaultCountry() else region
        if (currentRegion.uppercase(Locale.ROOT) == "CN") {
            MobclickAgent.onEvent(activity, "feature_upload_log")
        } else {
            FirebaseAnalytics.getInstance(activity).logEvent("feature_upload_log", null)
        }
        activity.loadingDialog.show()
        activity.reportViewModel.uploadLog()

    }
}
