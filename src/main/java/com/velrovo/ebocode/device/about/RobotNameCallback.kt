/*
 * Turns an xUtils string response into a status for the rename callback: 0 when the JSON code is
 * 194400, -1 for any other code, -2 on error.
 */
package com.velrovo.ebocode.device.about

import org.json.JSONObject
import org.xutils.common.Callback

class RobotNameCallback(private val callback: DeviceNameChangeCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        // Malformed JSON or a missing code throws here, so no status is reported.
        val json = JSONObject(result)
        if(json.getInt("code") == 194400){
            callback.invoke(0)
        }else{
            callback.invoke(-1)
        }
    }

    override fun onError(throwable: Throwable, isOnCallback: Boolean) {
        callback.invoke(-2)
    }

    override fun onCancelled(cex: Callback.CancelledException) {}

    override fun onFinished() {}
}
