/*
 * Phone twin of the email code callback. With a true result, reply code 193100 opens the password
 * screen with number, area code, code and country, and other codes toast or go to
 * handleLoginError. A false result only dismisses the loading dialog.
 */
package com.velrovo.ebocode.login

import android.content.Intent
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject

/** Handles the code check result in the phone login flow. */
class PhoneCodeLoginCallback(
    private val activity: SignLoginActivity,
    private val phone: String,
    private val phoneArea: String,
    private val code: String
) : (Boolean, Int, JsonObject?) -> Unit {
    /**
     * Parameter code is the server reply, while this.code is the SMS code the user typed,
     * forwarded as extra_phone_code.
     */
    override fun invoke(result: Boolean, code: Int, user: JsonObject?) {
        activity.loadingDialog.dismiss()
        if (result) {
            when (code) {
                // Code accepted: continue to the password screen
                193100 -> {
                    val intent = Intent(activity, SignEmailPhonePwActivity::class.java)
                        .putExtra("extra_phone", phone)
                        .putExtra("extra_phone_area", phoneArea)
                        .putExtra("extra_phone_code", this.code)
                        .putExtra("extra_type", 1)
                        .putExtra("extra_country", activity.countryBean.countrySimpleName)
                    // Request code 104 and extra_type 1 set this phone flow apart from the email
                    // flow, which uses 102 and 0.
                    activity.startActivityForResult(intent, 104)
                }
                // Both reply codes show the same invalid-code toast.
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
