/*
 * Handles the server reply to a password reset done with a phone code, with the same codes and
 * flow as ChangeByEmailCallback. A parsed "code" either picks a message, triggers the logout
 * request, or goes to the activity's handleErrorCode for lock-time dialogs and generic errors. The
 * activity's loadingDialog is shared with LoginOutCallback, and loggingOut decides which of the
 * two callbacks dismisses it last.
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

open class ChangeByPhoneCallback(private val activity: ChangeOrSettingPhonePassword2ActivityKt) :
    Callback.CommonCallback<String> {

    /**
     * Becomes true only in the success branch and stays true, leaving the dialog for
     * LoginOutCallback to dismiss.
     */
    private var loggingOut = false

    /**
     * Runs on every outcome, so it is the only dismissal that also covers cancellation. Once the
     * logout request has started, the dialog stays shown until LoginOutCallback finishes.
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
        Logger2.log(Log.INFO, activity.tag, "onSuccess>>>>>>>>>>>>>>>>>>>resetPasswordForPhone:$result")
        // Dismissed before parsing, so every branch, including a caught JSONException, leaves the
        // dialog hidden unless the success branch shows it again.
        activity.loadingDialog.dismiss()
        try {
            val json = JsonUtils.fromJson(
                JsonObject::class.java,
                result
            )
            // For example, a body without "code" gives -1, and handleErrorCode ignores codes not
            // above zero, so nothing is shown.
            val code = JsonFieldUtils.toIntOrNull(json.get("code")) ?: -1
            when (code) {
                21082623 -> ToastUtils.showMessage(activity.getString(R.string.txt_phone_or_email_not_owned))
                193100 -> {
                    ToastUtils.showMessage(activity.getString(R.string.txt_success))
                    // Set before the request goes out, so it is already true when this callback's
                    // onFinished runs after onSuccess returns.
                    loggingOut = true
                    activity.loadingDialog.show()
                    ServerApi.get(
                        RequestParams(ServerApi.buildUrl("/api/v1/users/", "logout/")),
                        LoginOutCallback(activity)
                    )
                }
                193112 -> ToastUtils.showToast(
                    R.string.txt_invalid_verification_code
                )
                193114 -> ToastUtils.showMessage(activity.getString(R.string.txt_verification_code_expired))
                193113 -> ToastUtils.showMessage(activity.getString(R.string.txt_account_not_registered))
                2207003 -> ToastUtils.showToast(R.string.txt_try_again_later)
                2207004 -> ToastUtils.showToast(R.string.txt_try_again)
                else -> activity.handleErrorCode(code, json)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
