/*
 * Acts on the privacy dialog's result: acceptance saves the flag that SplashPrivacyCoroutine
 * reads, so later launches skip the dialog, and then routes through checkLoginAndRoute, while
 * declining finishes the splash activity. Results 2 and 1 open WebViewActivity with TYPE 1 and 2
 * respectively, leaving the dialog and splash in place; any other value is ignored.
 */
package com.velrovo.ebocode.login

import android.content.Intent
import com.velrovo.ebocode.acty.accout.WebViewActivity
import com.velrovo.ebocode.dialog.PrivacyTipsDialog
import util.DelayUtils

class SplashPrivacyDialogCallback(
    private val activity: SplashActivity
) : (PrivacyTipsDialog, Int) -> Unit {
    // -1: declined, 0: accepted, 1 and 2: open the policy pages
    override fun invoke(dialog: PrivacyTipsDialog, which: Int) {
        when (which) {
            0 -> {
                DelayUtils.putBoolean(
                    activity, "isShowPrivacyPolicyDialog", true
                )

                activity.checkLoginAndRoute()
            }
            -1 -> {
                activity.finish()
            }
            2 -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("TYPE", 1)
                activity.startActivity(intent)
            }
            1 -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("TYPE", 2)
                activity.startActivity(intent)
            }
        }
    }
}
