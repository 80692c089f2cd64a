package com.velrovo.ebocode.login.viewModel

import com.google.gson.JsonObject
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

/**
 * Result of the sign-up code check: 193100 passes as 0; the known code errors are shown as toasts
 * and become -2; no reply is -1; other codes pass through.
 */
class RegisterCodeResult(private val callback: (JsonObject?, Int) -> Unit) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(replied: Boolean, code: Int, reply: JsonObject?) {
        if (!replied) {
            callback(null, -1)
            return
        }
        when (code) {
            193100 -> callback(reply, 0)
            193112, 193114 -> {
                ToastUtils.showToast(R.string.txt_invalid_verification_code)
                callback(reply, -2)
            }
            193118 -> {
                ToastUtils.showToast(R.string.txt_user_not_exists)
                callback(reply, -2)
            }
            2207003 -> {
                ToastUtils.showToast(R.string.txt_try_again_later)
                callback(reply, -2)
            }
            2207004 -> {
                ToastUtils.showToast(R.string.txt_try_again)
                callback(reply, -2)
            }
            else -> callback(reply, code)
        }
    }
}
