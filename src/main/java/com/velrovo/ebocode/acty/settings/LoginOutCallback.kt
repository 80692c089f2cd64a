/*
 * Completes the logout that the reset callbacks start after a successful password change.
 * onSuccess only logs or shows a toast based on the reply code. onFinished runs on every outcome:
 * it stores IsLogin false and userId -1, calls AppHelper's clearActivities(1) and opens
 * SignLoginActivity, so the user reaches the login screen even when the request fails.
 */
package com.velrovo.ebocode.acty.settings

import android.content.Intent
import android.util.Log
import com.velrovo.ebocode.login.SignLoginActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util.AppHelper
import app.util2.Logger2
import util.DelayUtils
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback

class LoginOutCallback(private val activity: ChangeOrSettingPhonePassword2ActivityKt) :
    Callback.CommonCallback<String> {

    override fun onFinished() {
        Logger2.log(Log.INFO, activity.tag, "goToLogout--onFinished>>>>>>>>>>>>>>>>>>>")
        activity.loadingDialog.dismiss()
        // Stored before navigation, so the login screen already finds IsLogin false and userId -1.
        DelayUtils.put(activity, "IsLogin", false)
        DelayUtils.put(activity, "userId", -1)
        Logger2.log(Log.DEBUG, activity.tag, "执行退出")
        Logger2.log(Log.DEBUG, activity.tag, "执行退出完成")
        AppHelper.getApplication().clearActivities(1)
        activity.startActivity(Intent(activity, SignLoginActivity::class.java))
    }

    override fun onCancelled(cex: Callback.CancelledException) {
        Logger2.log(Log.INFO, activity.tag, "goToLogout--onCancelled>>>>>>>>>>>>>>>>>>>cex:${cex.message}")
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.log(Log.INFO, activity.tag, "goToLogout--onError>>>>>>>>>>>>>>>>>>>ex:${ex?.message}")
    }

    override fun onSuccess(result: String) {
        Logger2.log(Log.INFO, activity.tag, "goToLogout --onSuccess>>>>>>>>>>>>>>>>>>>:$result")
        activity.loadingDialog.dismiss()
        try {
            val json = JSONObject(result)
            // Only an Int "code" of 193100 avoids the server-error toast; a JSONException from an
            // unparsable body is caught and only printed.
            when (json.get("code") as Int) {
                193100 -> {
                    val userId = DelayUtils.getUserId(activity)
                    Logger2.log(Log.INFO, activity.tag, "获取userId = $userId")
                }
                else ->
                    ToastUtils.showMessage(activity.getString(R.string.txt_server_error))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
