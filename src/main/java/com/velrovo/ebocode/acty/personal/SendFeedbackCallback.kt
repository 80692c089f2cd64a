/*
 * Turns the feedback post response into a result code: 0 when the server returns code 194400, 1
 * for any other code, and 2 on a network error. Cancellation and completion are ignored.
 */
package com.velrovo.ebocode.acty.personal


import org.xutils.common.Callback

class SendFeedbackCallback(private val callback: (Int) -> Unit) :
    Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val resultObj = org.json.JSONObject(result)
        val code = resultObj.getInt("code")
        if (code != 194400) {
            callback.invoke(1)
        } else {
            callback.invoke(0)
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        callback.invoke(2)
    }

    override fun onCancelled(cex: Callback.CancelledException) {
    }

    override fun onFinished() {
    }
}
