/*
 * Routes a code request result: 193100 opens the second password screen with the account and code,
 * listed codes show toasts, and handleLoginError gets the rest.
 */
package com.velrovo.ebocode.acty.settings

import android.content.Intent
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject

class SendCodeResultHandler(
    private val activity: ChangeOrSettingPhonePasswordActivityKt,
    private val phoneOrEmailText: String,
    private val message: String
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(success: Boolean, code: Int, error: JsonObject?) {
        activity.loadingDialog.dismiss()
        // When success is false the handler only closes the dialog, and no toast or error handling
        // runs.
        if (success) {
            when (code) {
                193100 -> {
                    // isChinaPhone, set by UserInfoHandler, selects the phone extras with type 1
                    // or the email extras with type 0, which is also the default TypeExtraReader
                    // returns.
                    if (activity.isChinaPhone) {
                        // These keys must match the ones PhoneExtraReader and PhoneCodeExtraReader
                        // read.
                        activity.startActivity(
                            Intent(activity, ChangeOrSettingPhonePassword2ActivityKt::class.java)
                                .putExtra("extra_phone", phoneOrEmailText)
                                .putExtra("extra_phone_code", message)
                                .putExtra("extra_type", 1)
                        )
                    } else {
                        // These keys must match the ones EmailExtraReader and EmailCodeExtraReader
                        // read.
                        activity.startActivity(
                            Intent(activity, ChangeOrSettingPhonePassword2ActivityKt::class.java)
                                .putExtra("extra_email", phoneOrEmailText)
                                .putExtra("extra_email_code", message)
                                .putExtra("extra_type", 0)
                        )
                    }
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
                else -> {
                    // Any code not listed above goes to the shared error handler together with the
                    // error object.
                    ChangeOrSettingPhonePasswordActivityKt.handleLoginError(activity, code, error)
                }
            }
        }
    }
}
