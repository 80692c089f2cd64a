/*
 * Turns a server reply into an UpdateCallback result: the body is parsed with the type from
 * DeviceBase, code 193200 passes that code to onSuccess, and any other code or a request error
 * calls onFailure.
 */
package com.velrovo.ebocode.device

import com.velrovo.ebocode.base.BaseResponse
import app.util2.JsonUtils
import org.xutils.common.Callback

class DeletePetCardCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val baseResponse: BaseResponse<List<Any>> = JsonUtils.fromJsonType(result, DeviceBase().type) as BaseResponse<List<Any>>
        when (baseResponse.code) {
            193200 -> listener.onSuccess(baseResponse.code)
            else -> listener.onFailure()
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        ex.printStackTrace()
        listener.onFailure()
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
