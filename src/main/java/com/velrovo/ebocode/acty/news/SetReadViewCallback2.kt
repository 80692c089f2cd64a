package com.velrovo.ebocode.acty.news

import android.util.Log
import com.google.gson.JsonObject
import org.xutils.common.Callback
import app.util2.JsonUtils
import app.task.RequestCallback

/**
 * The SetViewedTask is held as a RequestCallback. Only a reply with code 195600 reaches it.
 */
class SetReadViewCallback2(
    task: SetViewedTask
    ) : Callback.CommonCallback<String> {

    private val callback: RequestCallback? = task

    override fun onCancelled(cex: Callback.CancelledException) {
    }

    /**
     * Errors and any code other than 195600 are logged only; the task is never called for them.
     */
    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Log.e("MessageHelper","onError: ",ex)
    }

    override fun onFinished() {
    }

    override fun onSuccess(result: String) {
        Log.e("MessageHelper","onSuccess: $result")
        val result1 = JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject
        val code = result1.get("code").asInt
        when(code){
            195600 -> {
                callback?.succeed()
            }
        }
    }
}
