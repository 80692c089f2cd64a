/*
 * Gives the parsed data list to onSuccess for code 193200 and calls onFailure for other codes, for
 * request errors, or when parsing yields null.
 */
package com.velrovo.ebocode.device

import com.velrovo.ebocode.base.BaseResponse
import app.util2.JsonUtils
import org.xutils.common.Callback

class UnlinkedPetCardListCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val baseResponse: BaseResponse<List<Any>>? = JsonUtils.fromJsonType(result, DeviceBase().type) as BaseResponse<List<Any>>?
        baseResponse?.apply {
            when (code) {
                193200 -> {
                    listener.onSuccess(data)
                }
                else -> listener.onFailure()
            }
        } ?: listener.onFailure()
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        listener.onFailure()
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
