/*
 * Handles the server reply to a password reset done with an email code. onSuccess parses the body
 * into a Gson JsonObject and reads "code". A known code shows a message, the code that shows
 * txt_success starts a logout request, and any other code goes to the activity's handleErrorCode.
 * The activity's loadingDialog is shared with LoginOutCallback. loggingOut is set only in the
 * success branch and keeps onFinished from hiding the dialog that the logout request has just
 * shown again.
 */
package com.velrovo.ebocode.acty.settings

import android.util.Log
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonUtils
import app.util2.JsonFieldUtils
import app.util2.Logger2
import com.velrovo.ebocode.https.ServerApi
import org.json.JSONException
import org.xutils.common.Callback
import org.xutils.http.RequestParams

// 邮箱修改密码的回调
open class ChangeByEmailCallback(private val activity: ChangeOrSettingPhonePassword2ActivityKt) :
    Callback.CommonCallback<String> {

    /**
     * Never cleared, so once the success branch sets it, this instance's onFinished leaves the
     * dialog for LoginOutCallback to dismiss.
     */
    private var loggingOut = false

    /**
     * Dismisses the loading dialog on every outcome, except when the logout request has been
     * started and keeps it shown. Cancellation does not dismiss it itself, so
     * this is the only place that covers that case.
     */
    override fun onFinished() {
        Logger2.log(Log.INFO, activity.tag, "onFinished>>>>>>>>>>>>>>>>>>>")
        if (!loggingOut) activity.loadingDialog.dismiss()
    }

    override fun onCancelled(cex: Callback.CancelledException) {
        Logger2.log(Log.INFO, activity.tag, "onCancelled>>>>>>>>>>>>>>>>>>>cex:${cex.message}")
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        activity.loadingDialog.dismiss()
        Logger2.log(Log.INFO, activity.tag, "onError>>>>>>>>>>>>>>>>>>>ex:${ex?.message}")
        Logger2.log(Log.INFO, activity.tag, "onError>>>>>>>>>>>>>>>>>>>getLocalizedMessage:${ex?.localizedMessage}")
        ToastUtils.showMessage(activity.getString(R.string.txt_check_network_hint))
    }

    override fun onSuccess(result: String) {
        Logger2.log(Log.INFO, activity.tag, "onSuccess>>>>>>>>>>>>>>>>>>>resetPasswordForEmail:$result")
        activity.loadingDialog.dismiss()
        try {
            val json = JsonUtils.fromJson(
                JsonObject::class.java,
                    result)
            // When toIntOrNull yields null, code becomes -1 and goes to handleErrorCode, where
            // code > 0 fails, so the user sees no message.
            val code: Int = JsonFieldUtils.toIntOrNull(json.get("code")) ?: -1
            when (code) {
                21082623 -> ToastUtils.showMessage(activity.getString(R.string.txt_phone_or_email_not_owned))
                193100 -> {
                    ToastUtils.showMessage(activity.getString(R.string.txt_success))
                    // Shows again the dialog dismissed above while the logout request runs;
                    // LoginOutCallback.onFinished hides it.
                    activity.loadingDialog.show()
                    loggingOut = true
                    val params = RequestParams(ServerApi.buildUrl("/api/v1/users/", "logout/"))
                    ServerApi.get(params, LoginOutCallback(activity))
                }
                193112 -> ToastUtils.showToast(
                    R.string.txt_invalid_verification_code
                )
                193114 -> ToastUtils.showMessage(activity.getString(R.string.txt_verification_code_expired))
                193113 -> ToastUtils.showToast(
                    R.string.txt_account_not_registered
                    )
                2207003 -> ToastUtils.showToast(R.string.txt_try_again_later)
                2207004 -> ToastUtils.showToast(R.string.txt_try_again)
                else -> activity.handleErrorCode(code, json)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
