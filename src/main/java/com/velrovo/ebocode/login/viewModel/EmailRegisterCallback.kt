/*
 * Turns the register request's HTTP reply into a boolean for the sign-up callback. A JSON reply
 * code of 193100 saves the login info and reports true, and any other code shows a matching toast
 * and reports false. A network or request error logs, shows a network hint and also reports false.
 */
package com.velrovo.ebocode.login.viewModel

import com.velrovo.ebocode.login.EmailSignUpCallback
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import org.xutils.common.Callback

/** Handles the result of the registerEmail request. */
class EmailRegisterCallback(
    private val viewModel: SignEmailViewModel,
    private val callback: EmailSignUpCallback
) : Callback.CommonCallback<String> {

    override fun onSuccess(result: String) {
        val jsonStr = result
        val statusHolder = JsonUtils.fromJson(JsonObject::class.java, jsonStr)
        // When parseCode yields null, the code becomes -1 and falls through to the server-error
        // toast.
        val code = JsonFieldUtils.parseCode(statusHolder.get("code")) ?: -1

        if (code == 193100) {
            // Login info is stored before the callback runs, so it is already saved when the
            // caller receives true.
            LoginHelper.saveLoginInfo(viewModel.appContext, statusHolder)
            callback.invoke(true)
        } else {
            when (code) {
                193106 -> {
                    ToastUtils.showToast(R.string.txt_email_registered)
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
