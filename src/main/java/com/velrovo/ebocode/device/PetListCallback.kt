/*
 * Logs the raw reply, parses it with DeviceBase's type and gives its data list to onSuccess only
 * when the code is 193200; any other code and any request error lead to onFailure.
 */
package com.velrovo.ebocode.device

import com.velrovo.ebocode.base.BaseResponse
import app.util2.JsonUtils
import app.util2.Logger2
import org.xutils.common.Callback

class PetListCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(result)
        // The cast is unchecked: the list's element type comes from DeviceBase().type, not from
        // this declaration.
        val baseResponse: BaseResponse<List<Any>> = JsonUtils.fromJsonType(result, DeviceBase().type) as BaseResponse<List<Any>>
        val data = baseResponse.data
        when (baseResponse.code) {
            193200 -> listener.onSuccess(data)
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
