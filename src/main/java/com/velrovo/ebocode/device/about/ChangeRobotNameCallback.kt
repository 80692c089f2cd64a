/*
 * Turns the server reply to a name change into a single true or false for the caller.
 */
package com.velrovo.ebocode.device.about

import org.json.JSONObject
import org.xutils.common.Callback

class ChangeRobotNameCallback(val callback: (Boolean) -> Unit) : Callback.CommonCallback<String?> {
    override fun onSuccess(result: String?) {
        val jo = JSONObject(result)
        val code = jo.getInt("code")
        // Only code 194400 gives true; other codes and transport errors give false.
        if (194400 == code) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        callback.invoke(false)
    }

    /**
     * A cancelled request reports nothing.
     */
    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onFinished() {
    }
}
