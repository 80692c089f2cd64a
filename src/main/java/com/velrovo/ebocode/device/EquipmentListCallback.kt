/*
 * Passes the parsed data list to onSuccess when the code is 193300, a different success code from
 * the 193200 the pet callbacks check; other codes and request errors call onFailure.
 */
package com.velrovo.ebocode.device

import com.velrovo.ebocode.base.BaseResponse
import app.util2.JsonUtils
import org.xutils.common.Callback

class EquipmentListCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val baseResponse: BaseResponse<List<Any>> = JsonUtils.fromJsonType(result, DeviceBase().type) as BaseResponse<List<Any>>
        val data = baseResponse.data
        when (baseResponse.code) {
            193300 -> listener.onSuccess(data)
            else -> listener.onFailure()
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        listener.onFailure()
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
