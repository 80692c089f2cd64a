/*
 * Reports whether the phone change request went through: code 193100 calls back true and returns,
 * and every other code falls through to one shared false. Known failure codes first show their own
 * toast; an unlisted code, such as 500, shows nothing and still yields false. Cancel and finish
 * only log.
 */
package com.velrovo.ebocode.acty.personal

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONObject
import org.xutils.common.Callback
import app.util2.Logger2

class ResetChangePhoneCallback(_callback: PhoneChangeConfirmed) : Callback.CommonCallback<String> {
    val callback: (Boolean) -> Unit = _callback
    override fun onSuccess(result: String) {
        Logger2.log(4, "SignLoginViewModel", "onSuccess>>>>>>>>>>>>>>>>>>>resetChangePhone:$result")
        val json = JSONObject(result)
        val code = json.getInt("code")
        when(code){
            193100 -> {
                callback.invoke(true)
                // Without this return, the shared callback.invoke(false) below would also fire
                // right after true.
                return
            }
            193106 -> ToastUtils.showToast(R.string.txt_phone_registered)
            193112 -> ToastUtils.showToast(R.string.txt_invalid_verification_code)
            // This code is handled only here; in ResetChangeEmailCallback it would give false with
            // no toast.
            193113 -> ToastUtils.showToast(R.string.txt_account_not_registered)
            193114 -> ToastUtils.showToast(R.string.txt_verification_code_expired)
            2207003 -> ToastUtils.showToast(R.string.txt_try_again_later)
            2207004 -> ToastUtils.showToast(R.string.txt_try_again)
        }
        callback.invoke(false)
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        // The toast and the false result come before the log line, so the caller already has its
        // answer when ex is logged.
        ToastUtils.showToast(R.string.txt_check_network_hint)
        callback.invoke(false)
        Logger2.log(4, "SignLoginViewModel", "onError>>>>>>>>>>>>>>>>>>>ex:${ex!!.message}")
    }

    override fun onCancelled(cex: Callback.CancelledException) {
        Logger2.log(4, "SignLoginViewModel", "onCancelled>>>>>>>>>>>>>>>>>>>cex:${cex.message}")
    }

    override fun onFinished() {
        Logger2.log(4, "SignLoginViewModel", "onFinished>>>>>>>>>>>>>>>>>>>")
    }
}
