/*
 * Turns the reply to an email-code request into back(success, code, reply) for the caller that
 * EmailCaptchaInvoker passed in. Success is only code 193100; each known failure shows a toast,
 * and any code not listed passes through as is. The parsed reply is handed on in both cases so the
 * caller can read more fields.
 */
package com.velrovo.ebocode.acty.personal

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import org.xutils.common.Callback
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2

class SendEmailCodeCallback(_callback: (Boolean, Int, JsonObject?) -> Unit) : Callback.CommonCallback<String> {
    val callback: (Boolean, Int, JsonObject?) -> Unit = _callback
    override fun onSuccess(result: String) {
        Logger2.log(4, "SignLoginViewModel", "onSuccess>>>>>>>>>>>>>>>>>>>sendPhoneCode:$result")
        val json = JsonUtils.fromJson( JsonObject::class.java,result)
        // When getIntOrNull returns null, code becomes -1 while json is still passed on.
        var code = JsonFieldUtils.getIntOrNull(json.get("code"))?: -1
        // known errors are reported with code -2 after their toast
        when(code){
            193100 -> {
                ToastUtils.showToast(R.string.txt_verifcation_code_sent)
                // Success keeps the raw 193100 and the whole reply, and the return skips the
                // failure call below.
                callback.invoke(true,code,json)
                return
            }
            193107 -> {
                ToastUtils.showToast(R.string.txt_max_verication_code_reached)
                code = -2
            }
            193108 -> {
                // Only this email handler has a branch for 193108; SendPhoneCodeCallback would
                // pass it through unchanged.
                ToastUtils.showToast(R.string.txt_max_mail_verification_code_reached)
                code = -2
            }
            193112 -> {
                ToastUtils.showToast(R.string.txt_invalid_verification_code)
                code = -2
            }
            193114 -> {
                ToastUtils.showToast(R.string.txt_verification_code_expired)
                code = -2
            }
            193115 -> {
                ToastUtils.showToast(R.string.txt_operate_frequently)
                code = -2
            }
            220313 -> {
                ToastUtils.showToast(R.string.txt_security_captcha_error)
                code = -2
            }
            2207003 -> {
                ToastUtils.showToast(R.string.txt_try_again_later)
                code = -2
            }
            2207004 -> {
                ToastUtils.showToast(R.string.txt_try_again)
                code = -2
            }
        }
        // Unlisted codes reach here unchanged with no toast: 193109 arrives as (false, 193109,
        // json), while 193115 arrives as (false, -2, json).
        callback.invoke(false,code,json)
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.log(4, "SignLoginViewModel", "onError>>>>>>>>>>>>>>>>>>>ex:${ex!!.message}")
        ToastUtils.showToast(R.string.txt_check_network_hint)
        // A null reply with -1 marks the network path; an unreadable code also gives -1 but
        // carries json.
        callback.invoke(false,-1,null)
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
