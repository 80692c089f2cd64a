/*
 * Decides between routing onward and asking for privacy consent. When the stored
 * "isShowPrivacyPolicyDialog" flag is true (default false), the activity goes straight to
 * checkLoginAndRoute. Otherwise a privacy dialog that cannot be cancelled by back or outside touch
 * is shown, kept on the activity's dialog field and wired to SplashPrivacyDialogCallback, and the
 * splash image is made visible behind it.
 */
package com.velrovo.ebocode.login

import android.view.View
import com.velrovo.ebocode.dialog.PrivacyTipsDialog
import kotlinx.coroutines.CoroutineScope
import util.DelayUtils

class SplashPrivacyCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hasAgreed = DelayUtils.getBoolean(
            activity, "isShowPrivacyPolicyDialog", false
        )
        if (hasAgreed) {
            activity.checkLoginAndRoute()
        } else {
            val dialog = PrivacyTipsDialog(activity).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                callback = SplashPrivacyDialogCallback(activity)
            }
            activity.dialog = dialog
            dialog.show()
            activity.viewBinding.splashIv.visibility = View.VISIBLE
        }
    }
}
