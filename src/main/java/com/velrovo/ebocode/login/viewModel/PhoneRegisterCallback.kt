/*
 * Handles the phone register reply the same way as the email one: reply code 193100 saves the
 * login info and reports true, while other codes pick a toast and report false. Its table is
 * wider, with messages for an already-registered number, the code limit, invalid or expired codes,
 * too-frequent requests and a bad number. A network failure logs, shows a hint and reports false.
 */
package com.velrovo.ebocode.login.viewModel

import android.util.Log
import com.velrovo.ebocode.login.LoginHelper
import com.velrovo.ebocode.login.PhoneSignUpCallback
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import org.xutils.common.Callback

/** Handles the result of the registerPhone request. */
class PhoneRegisterCallback(
    private val viewModel: SignEmailViewModel,
    private val callback: PhoneSignUpCallback
) : Callback.CommonCallback<String> {

    override fun onSuccess(result: String) {
        val jsonStr = result
        Log.e("SignLoginViewModel", "registerPhone: response received")
        val statusHolder = JsonUtils.fromJson(JsonObject::class.java, jsonStr)
        // When parseCode gives null, the code is -1, which reaches the else branch and the
        // server-error toast.
        val code = JsonFieldUtils.parseCode(statusHolder.get("code")) ?: -1

        if (code == 193100) {
            // Saved before callback.invoke(true), so the login info is in place when the caller
            // continues.
            LoginHelper.saveLoginInfo(viewModel.appContext, statusHolder)
            callback.invoke(true)
        } else {
            when (code) {
                // Both codes share the already-registered toast here, while the email flow shows
                // it only for 193106.
                193105, 193106 -> {
                    ToastUtils.showToast(R.string.txt_phone_registered)
                }

                193107 -> {
                    ToastUtils.showToast(R.string.txt_max_verication_code_reached)
                }

                193112 -> {
                    ToastUtils.showToast(R.string.txt_invalid_verification_code)
                }

                193114 -> {
                    ToastUtils.showToast(R.string.txt_verification_code_expired)
                }

                193115 -> {
                    ToastUtils.showToast(R.string.txt_operate_frequently)
                }

                2105122 -> {
                    ToastUtils.showToast(R.string.txt_check_phone_number)
                }

                2207004 -> {
                    ToastUtils.showToast(R.string.txt_try_again)
                }

                2207003 -> {
                    ToastUtils.showToast(R.string.txt_try_again_later)
                }

                else -> {
                    ToastUtils.showToast(R.string.txt_server_error)
                }
            }
            // Runs after whichever toast was chosen, so every non-success reply reports false
            // exactly once.
            callback.invoke(false)
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.log(6, "SignLoginViewModel", "onError: ", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
        callback.invoke(false)
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onFinished() {
    }
}
