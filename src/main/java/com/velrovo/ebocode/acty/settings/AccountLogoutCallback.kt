/*
 * Handles the xUtils response to the account-cancellation request made from AccountLogoutActivity.
 * onSuccess parses the body as JSON and branches on its integer code, onError logs and shows a
 * network toast, and onCancelled only logs. onFinished dismisses the activity's loading dialog, so
 * neither the success path nor the error path has to do it.
 */
package com.velrovo.ebocode.acty.settings

import android.content.Intent
import app.util2.JsonUtils
import app.util2.Logger2
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import util.DelayUtils
import org.xutils.common.Callback

internal class AccountLogoutCallback(val activity: AccountLogoutActivity) :
    Callback.CommonCallback<String> {


    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        Logger2.log(
            3,
            activity.tag,
            "cancellation:$ex"
        )
        ToastUtils.showToast(R.string.txt_check_network_hint)//网络连接失败。请检查您的网络
    }


    override fun onSuccess(result: String) {
        Logger2.log(
            3,
            activity.tag,
            "cancellation:$result"
        )

        val json = JsonUtils.fromJson(JsonObject::class.java, result)
        // The body must carry a numeric "code" field, because asInt is read with no fallback.
        val code = json.get("code").asInt
        when (code) {
            193100 -> {
                // Code 193100 clears the login state (IsLogin false, userId -1) before opening the
                // result screen in a new, cleared task with result_key set to true.
                DelayUtils.put(activity, "IsLogin", false)
                DelayUtils.put(activity, "userId", -1)
                activity.startActivity(
                    Intent(
                        activity,
                        AccountLogoutResultActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("result_key", true)
                )
            }
            2201128 -> {
                // Code 2201128 opens the same result screen without the result_key extra.
                activity.startActivity(
                    Intent(
                        activity,
                        AccountLogoutResultActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            else -> {
                ToastUtils.showToast(R.string.txt_server_error)  //服务器有问题，请稍后再试
            }
        }


    }


    override fun onFinished() {
        Logger2.log(3, activity.tag, "onFinished")
        activity.loadingDialog.dismiss()
    }


    override fun onCancelled(cex: Callback.CancelledException) {
        Logger2.log(3, activity.tag, "onCancelled:$cex")
    }
}
