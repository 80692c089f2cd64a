/*
 * Unwraps responses by passing their data field through JsonFieldUtils.decryptCBC2Base64 and
 * handing the resulting text to a BaseCallBackAdapter, which then applies its own code check.
 * Errors, cancels and finishes are forwarded unchanged.
 */
package com.velrovo.ebocode.https

import com.google.gson.JsonObject
import org.xutils.common.Callback
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2

class BaseSign2CallBackAdapter(callback: BaseCallBackAdapter) : ApiCallBackAdapter<String>() {
  val callback: Callback.CommonCallback<String> = callback

  @Override
  override fun onError(throwable: Throwable?, isCallback: Boolean) {
    Logger2.log(4, "全局响应体onError:", throwable?.stackTraceToString())
    callback.onError(throwable, isCallback)
  }

  @Override
  override fun onSuccess(result: String) {
    Logger2.log(4, "全局响应体onSuccess:", result)
    try {
      val data = (JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject)
      JsonFieldUtils.optInt(data.get("app_type"))
      JsonFieldUtils.optString(data.get("e_ver"))
      // A missing or null data field becomes an empty string before decoding.
      val json = JsonFieldUtils.optString(data.get("data")) ?: ""
      Logger2.log(4, "全局响应体data:", json)
      val decoded = JsonFieldUtils.decryptCBC2Base64(json)
      // The decoded bytes become a String using Kotlin's default UTF-8 charset.
      val jsonNew = String(decoded)
      callback.onSuccess(jsonNew)
    } catch (e: Exception) {
      // The try also covers the downstream onSuccess, so an exception it throws is reported again
      // as onError with isCallback true.
      callback.onError(e, true)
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
