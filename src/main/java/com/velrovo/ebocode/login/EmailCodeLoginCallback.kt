/*
 * Receives the server's verdict on an emailed code and always dismisses the loading dialog first.
 * With a true result, reply code 193100 opens the password screen with the email, code and
 * country, and other codes show a matching toast or go to handleLoginError. A false result does
 * nothing beyond dismissing the dialog.
 */
package com.velrovo.ebocode.login

import android.content.Intent
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject

/** Handles the code check result in the email login flow. */
class EmailCodeLoginCallback(
    private val activity: SignLoginActivity,
    private val email: String,
    private val code: String
) : (Boolean, Int, JsonObject?) -> Unit {
    /**
     * The code parameter is the server reply code, while the constructor's code, which is the
     * user's verification code, is reached as this.code.
     */
    override fun invoke(result: Boolean, code: Int, user: JsonObject?) {
        activity.loadingDialog.dismiss()
        if (result) {
            when (code) {
                // Code accepted: continue to the password screen
                193100 -> {
                    val intent = Intent(activity, SignEmailPhonePwActivity::class.java)
                        .putExtra("extra_email", email)
                        .putExtra("extra_email_code", this.code)
                        .putExtra("extra_type", 0)
                        .putExtra("extra_country", activity.countryBean.countrySimpleName)
                    // Request code 102 identifies this result in the activity's onActivityResult,
                    // and extra_type 0 marks the email flow.
                    activity.startActivityForResult(intent, 102)
                }
                193112, 193114 -> {
                    ToastUtils.showToast(R.string.txt_invalid_verification_code)
                }
                193118 -> {
                    ToastUtils.showToast(R.string.txt_user_not_exists)
                }
                2207003 -> {
                    ToastUtils.showToast(R.string.txt_try_again_later)
                }
                2207004 -> {
                    ToastUtils.showToast(R.string.txt_try_again)
                }
                else -> SignLoginActivity.handleLoginError(activity, code, user)
            }
        }
    }
}
