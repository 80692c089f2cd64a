/*
 * Turns the reply of a code login into a (Boolean, code, reply) result for the given callback. On
 * 193100 it saves the login through LoginHelper with the view model's application, then reports
 * success. Seven listed failure codes each show their own toast and are reported as -2. Any other
 * code passes through unchanged without a toast, and a missing code becomes -1. A network error
 * shows a toast and reports (false, -1, null); cancellation and finish do nothing.
 */
package com.velrovo.ebocode.login.viewModel

import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import org.xutils.common.Callback

class SignUpWithPhoneCallback(private val viewModel: SignLoginViewModel, private val callback: (Boolean, Int, JsonObject?) -> Unit) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(6, "SignLoginViewModel", "phoneCodeLogin:$result")
        val aplhaResult = JsonUtils.fromJson(JsonObject::class.java, result)!!
        // retCode is a var so that listed failures can become -2. For example, 193112 shows the
        // invalid-code toast and the caller gets (false, -2, reply), while 193110 is not listed
        // and arrives as (false, 193110, reply).
        var retCode = JsonFieldUtils.getInt(aplhaResult.get("code")) ?: -1
        when (retCode) {
            193100 -> {
                // The login is saved before callback runs, so whatever the caller does next
                // already sees the stored login.
                LoginHelper.saveLoginInfo(viewModel.application, aplhaResult)
                callback(true, retCode, aplhaResult)
            }
            2105122 -> {
                retCode = -2
                ToastUtils.showToast(R.string.txt_check_phone_number)
                callback(false, retCode, aplhaResult)
            }
            193115 -> {
                retCode = -2
                ToastUtils.showToast(R.string.txt_operate_frequently)
                callback(false, retCode, aplhaResult)
            }
            193107 -> {
                retCode = -2
                ToastUtils.showToast(R.string.txt_max_verication_code_reached)
                callback(false, retCode, aplhaResult)
            }
            2207003 -> {
                retCode = -2
                ToastUtils.showToast(R.string.txt_try_again_later)
                callback(false, retCode, aplhaResult)
            }
            193114 -> {
                retCode = -2
                ToastUtils.showToast(R.string.txt_verification_code_expired)
                callback(false, retCode, aplhaResult)
            }
            193112 -> {
                retCode = -2
                ToastUtils.showToast(R.string.txt_invalid_verification_code)
                callback(false, retCode, aplhaResult)
            }
            2207004 -> {
                retCode = -2
                ToastUtils.showToast(R.string.txt_try_again)
                callback(false, retCode, aplhaResult)
            }
            else -> {
                callback(false, retCode, aplhaResult)
            }
        }
    }

    /**
     * There is no reply on this path, so the caller gets null with -1, the same shape sendMessage
     * uses for network errors.
     */
    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        Logger2.log(6, "SignLoginViewModel", "onError: ", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
        callback(false, -1, null)
    }

    override fun onCancelled(cex: Callback.CancelledException) {
    }

    override fun onFinished() {
    }
}
