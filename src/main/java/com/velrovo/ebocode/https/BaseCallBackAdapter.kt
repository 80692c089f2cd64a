/*
 * Wraps a string callback for xUtils requests, logging each result and error before forwarding it.
 * onSuccess checks the response's numeric code field: one code forces the user out to
 * SignLoginActivity, and another only shows a toast. Cancel and finish events pass straight
 * through.
 */
package com.velrovo.ebocode.https

import android.content.Intent
import com.velrovo.ebocode.base.EBOApplication
import com.velrovo.ebocode.login.SignLoginActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import util.DelayUtils
import app.util.AppHelper
import org.xutils.common.Callback
import app.util2.JsonUtils
import app.util2.Logger2

class BaseCallBackAdapter(val callback: Callback.CommonCallback<String>) : ApiCallBackAdapter<String>() {
  @Override
  override fun onError(throwable: Throwable?, isCallback: Boolean) {
    Logger2.log(4, "全局响应体onError:", throwable?.stackTraceToString())
    callback.onError(throwable, isCallback)
  }

  @Override
  override fun onSuccess(result: String) {
    Logger2.log(4, "全局响应体onSuccess:", result)
    // A body that is not JSON, or that lacks an integer code, lands in the catch and is forwarded
    // as success.
    val isLoginOut: Boolean = try {
      when ((JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject)
          .get("code").asInt) {
        193111 -> true
        193109 -> {
          ToastUtils.showToast(R.string.txt_account_not_activated)
          false
        }
        else -> false
      }
    } catch (ex: Exception) {
      false
    }
    if (isLoginOut) {
      // The caller learns of the logout as an error, with isCallback false, before login state is
      // cleared; it never receives onSuccess for this response.
      callback.onError(RuntimeException("checkLoginOut"), false)
      ToastUtils.showToast(R.string.txt_please_login_again)
      val application: EBOApplication = AppHelper.getApplication()
      application.clearActivities(1)
      DelayUtils.putValue(application, "IsLogin", false)
      DelayUtils.putValue(application, "userId", -1)
      // NEW_TASK is required because the activity is started from the application context, not
      // from an activity.
      val intent = Intent(application, SignLoginActivity::class.java)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      application.startActivity(intent)
    } else {
      callback.onSuccess(result)
    }
  }

  @Override
  override fun onCancelled(cex: Callback.CancelledException?) {
    callback.onCancelled(cex)
  }

  @Override
  override fun onFinished() {
    callback.onFinished()
  }
}
