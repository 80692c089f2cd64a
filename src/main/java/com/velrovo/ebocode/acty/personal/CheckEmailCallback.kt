/*
 * Reduces the reply of an email check to one Boolean for the caller: code 193100 alone gives true,
 * and every other path shows a toast and gives false. onCancelled and onFinished are empty, so a
 * cancelled request never calls back.
 */
package com.velrovo.ebocode.acty.personal

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONObject
import org.xutils.common.Callback
import app.util2.Logger2

class CheckEmailCallback(_callback: ChangeEmailConfirmCallback) : Callback.CommonCallback<String> {
    val callback: (Boolean) -> Unit = _callback

    override fun onSuccess(result: String) {
        val json = JSONObject(result)
        val code = json["code"] as Int
        when (code) {
            193100 -> callback.invoke(true)
            // 193106 gets its own toast before false; every code not listed here gets the generic
            // server-error toast instead.
            193106 -> {
                ToastUtils.showToast(R.string.txt_email_registered)
                callback.invoke(false)
            }

            else -> {
                ToastUtils.showToast(R.string.txt_server_error)
                callback.invoke(false)
            }
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.logException(6, "SignLoginViewModel", "onError: ", ex)
        ToastUtils.showToast(R.string.txt_check_network_hint)
        callback.invoke(false)
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onFinished() {
    }
}
