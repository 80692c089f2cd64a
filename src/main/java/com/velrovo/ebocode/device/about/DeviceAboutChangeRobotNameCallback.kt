package com.velrovo.ebocode.device.about

import app.util2.JsonUtils
import com.google.gson.JsonObject
import org.xutils.common.Callback

/**
 * Reply to ServerApi.changeRobotName: reports 0 on code 194400, -1 on any other code and -2 on a
 * network error.
 */
class DeviceAboutChangeRobotNameCallback(private val callback: (Int) -> Unit) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val code = runCatching { JsonUtils.fromJson(JsonObject::class.java, result).get("code").asInt }.getOrDefault(-1)
        callback(if (code == 194400) 0 else -1)
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        callback(-2)
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onFinished() {
    }
}
