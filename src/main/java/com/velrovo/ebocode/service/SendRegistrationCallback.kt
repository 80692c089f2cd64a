/*
 * Handles the server's reply to a token query by parsing the JSON body and deciding from its code
 * whether to upload the local push token. With code 193100 it uploads only when the server's
 * app_token differs from the local token; with 2103121 it always uploads; any other code does
 * nothing. Upload results are only logged.
 */
package com.velrovo.ebocode.service

import android.util.Log
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import com.velrovo.ebocode.https.ServerApi
import com.google.gson.JsonObject
import org.xutils.common.Callback

class SendRegistrationCallback(val token: String) :
    Callback.CommonCallback<String> {

    override fun onSuccess(result: String) {
        Logger2.log(Log.ERROR, "PushHelper", "getAppToken: $result")
        val res = (JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject)
        // A body without a code field makes get return null, and asInt on that null throws.
        val code = res.get("code").asInt
        when (code) {
            193100 -> {
                val data = res.get("data")
                val dataObj = if (data != null) JsonFieldUtils.toJsonObject(data) else null
                val tokenEle = dataObj?.get("app_token")
                val serverToken = if (tokenEle != null) JsonFieldUtils.toStringValue(tokenEle) else null

                Logger2.log(Log.ERROR, "PushHelper", "getAppToken app_token: $serverToken")
                // A missing data object or app_token leaves serverToken null, which never equals
                // the non-null token, so the token is uploaded.
                if (token != serverToken) {
                    ServerApi.uploadAppToken(token, object : Callback.CommonCallback<String> {
                        override fun onSuccess(result: String?) {
                            Logger2.log(Log.ERROR, "PushHelper", "updateToken: $result")
                        }

                        override fun onError(ex: Throwable?, isOnCallback: Boolean) {}

                        override fun onCancelled(cex: Callback.CancelledException) {}

                        override fun onFinished() {}
                    })
                }
            }
            2103121 -> ServerApi.uploadAppToken(token, object : Callback.CommonCallback<String> {
                override fun onSuccess(result: String?) {
                    Logger2.log(Log.ERROR, "PushHelper", "updateToken: $result")
                }

                override fun onError(ex: Throwable?, isOnCallback: Boolean) {}

                override fun onCancelled(cex: Callback.CancelledException) {}

                override fun onFinished() {}
            })
        }
    }

    /**
     * Failures of the query itself are ignored, so no upload happens after a network error.
     */
    override fun onError(e: Throwable?, b: Boolean) {}

    override fun onCancelled(e: Callback.CancelledException?) {}

    override fun onFinished() {}
}
