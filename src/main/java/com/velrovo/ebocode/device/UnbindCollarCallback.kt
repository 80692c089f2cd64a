/*
 * Passes whatever code the reply carries to onSuccess without checking it, so the caller decides
 * which codes mean success; only a request error calls onFailure.
 */
package com.velrovo.ebocode.device

import com.velrovo.ebocode.base.BaseResponse
import app.util2.JsonUtils
import org.xutils.common.Callback

class UnbindCollarCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        // Parsed with the raw BaseResponse class, since only code is read.
        val baseResponse = JsonUtils.fromJson(BaseResponse::class.java, result)
        val code = baseResponse.code

        listener.onSuccess(code)
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        listener.onFailure()
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
