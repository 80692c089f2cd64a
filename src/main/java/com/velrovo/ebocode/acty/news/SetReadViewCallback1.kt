package com.velrovo.ebocode.acty.news

import android.util.Log
import com.google.gson.JsonObject
import org.xutils.common.Callback
import app.util2.JsonUtils
import app.task.RequestCallback

class SetReadViewCallback1() : Callback.CommonCallback<String> {

    private val callback: RequestCallback? = null

    override fun onCancelled(cex: Callback.CancelledException) {
    }

    /**
     * Errors are only logged; nothing is retried or reported back.
     */
    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Log.e("MessageHelper","onError: ",ex)
    }

    override fun onFinished() {
    }

    /**
     * Any code other than 195600 is logged and otherwise ignored, so there is no failure path.
     */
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
