/*
 * Plays the same role as SignUpWithPhoneCallback, but for password login replies. 193100 saves the
 * login through LoginHelper before success is reported. Listed failure codes show a toast and
 * become -2, other codes pass through without a toast, and a network error yields (false, -1,
 * null) after a toast. Its list covers password outcomes such as 193110, 193118 and 2202130, and
 * leaves out the code-sending limits 193115, 193107 and 193112.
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

class SignUpWithPwCallback(private val viewModel: SignLoginViewModel, private val callback: (Boolean, Int, JsonObject?) -> Unit) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(6, "SignLoginViewModel", "phoneCodeLogin:$result")
        val aplhaResult = JsonUtils.fromJson(JsonObject::class.java, result)!!
        // For example, 193110 shows the password-error toast and becomes -2, while 193112 is not
        // listed here and reaches the caller as (false, 193112, reply).
        var retCode = JsonFieldUtils.getInt(aplhaResult.get("code")) ?: -1
        when (retCode) {
            193100 -> {
                // The login is saved before callback runs, so the caller's next step already sees
                // the stored login.
                LoginHelper.saveLoginInfo(viewModel.application, aplhaResult)
                callback(true, retCode, aplhaResult)
            }
            2105122 -> {
                // The toast comes before retCode changes; swapping them changes nothing, because
                // the toast uses a fixed string resource.
                ToastUtils.showToast(R.string.txt_check_phone_number)
                retCode = -2
                callback(false, retCode, aplhaResult)
            }
            193110 -> {
                ToastUtils.showToast(R.string.txt_password_error)
                retCode = -2
                callback(false, retCode, aplhaResult)
            }
            193118 -> {
                ToastUtils.showToast(R.string.txt_user_not_exists)
                retCode = -2
                callback(false, retCode, aplhaResult)
            }
            2202130 -> {
                ToastUtils.showToast(R.string.txt_login_without_password_toast)
                retCode = -2
                callback(false, retCode, aplhaResult)
            }
            2207003 -> {
                ToastUtils.showToast(R.string.txt_try_again_later)
                retCode = -2
                callback(false, retCode, aplhaResult)
            }
            193114 -> {
                ToastUtils.showToast(R.string.txt_verification_code_expired)
                retCode = -2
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
     * There is no reply on a network error, so callback gets (false, -1, null) after the network
     * toast.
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
