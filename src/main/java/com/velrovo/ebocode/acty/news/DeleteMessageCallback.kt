package com.velrovo.ebocode.acty.news

import android.util.Log
import com.google.gson.JsonObject
import app.task.RequestCallback
import org.xutils.common.Callback
import app.util2.JsonUtils

/**
 * Only code 195600 counts as a successful delete. Any other code or a transport error calls
 * fail().
 */
class DeleteMessageCallback(
    private val callback: RequestCallback?
): Callback.CommonCallback<String>{

    override fun onSuccess(result: String) {
        Log.e("MessageHelper","onSuccess: $result")
        val result1 = JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject
        val code = result1.get("code").asInt
        when(code){
            195600 -> {
                callback?.succeed()
            }
            else -> callback?.fail()
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Log.e("MessageHelper","onError: ",ex)
        callback?.fail()
    }

    /**
     * Cancellation skips succeed() and fail(); finish() in onFinished still runs.
     */
    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {
        callback?.finish()
    }
}
