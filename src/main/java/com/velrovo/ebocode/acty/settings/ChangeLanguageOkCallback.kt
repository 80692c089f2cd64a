/*
 * Handles the server reply after a language choice on ChangeLanguageActivityKt. Only code 193100
 * stores the chosen selectedIndex under App_Language_type. If that choice maps to a locale other
 * than the one in use, the app is relaunched through SplashActivity and the current process ends.
 * Other codes and network errors show toasts, and onFinished dismisses the loading dialog.
 */
package com.velrovo.ebocode.acty.settings

import android.content.Intent
import app.media2.CommonUtils
import app.util.AppHelper
import app.util2.JsonUtils
import com.velrovo.ebocode.https.ApiCallBackAdapter
import com.velrovo.ebocode.login.SplashActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import util.DelayUtils
import org.xutils.common.Callback
import kotlin.system.exitProcess

internal class ChangeLanguageOkCallback(private val activity: ChangeLanguageActivityKt) :
    ApiCallBackAdapter<String>() {


    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)//网络连接失败。请检查您的网络
    }

    override fun onSuccess(result: String) {
        val json = JsonUtils.fromJson(JsonObject::class.java, result)
        val code = json.get("code").asInt
        when (code) {
            193100 -> {
                val isChange =
                    CommonUtils.localeForType(activity.selectedIndex) != activity.resources.configuration.locale
                if (isChange) {
                    // The choice is stored before the restart because nothing after killProcess
                    // runs.
                    DelayUtils.put(activity, "App_Language_type", activity.selectedIndex)
                    AppHelper.getApplication().clearActivities(0)
                    activity.startActivity(
                        Intent(
                            activity,
                            SplashActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )

                    android.os.Process.killProcess(android.os.Process.myPid());
                    exitProcess(0)

                } else {
                    DelayUtils.put(activity, "App_Language_type", activity.selectedIndex)
                }
            }
            else -> {
                ToastUtils.showToast(R.string.txt_server_error)  //服务器有问题，请稍后再试
            }
        }


    }


    override fun onFinished() {
        activity.loadingDialog.dismiss()
    }


    override fun onCancelled(cex: Callback.CancelledException?) {
    }


}
