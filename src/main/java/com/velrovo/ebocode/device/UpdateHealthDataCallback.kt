/*
 * Reports the reply code to onSuccess whatever its value, so callers must check it; for code
 * 193200 the returned pet_id and equip_id are logged first.
 */
package com.velrovo.ebocode.device

import com.velrovo.ebocode.base.BaseResponse
import com.velrovo.ebocode.custom.model.UpdateHealthDataModel
import app.util2.JsonUtils
import app.util2.Logger2
import org.xutils.common.Callback

class UpdateHealthDataCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log("提交健康数据 = $result")
        val baseResponse: BaseResponse<UpdateHealthDataModel> = JsonUtils.fromJsonType(result, DeviceBase().type) as BaseResponse<UpdateHealthDataModel>
        when (baseResponse.code) {
            193200 -> {
                val updateHealthData = baseResponse.data
                // data may be null even on 193200; the check only skips the log, and onSuccess
                // below still runs.
                updateHealthData?.apply {
                    Logger2.log("提交健康数据 pet_id = ${updateHealthData.pet_id},equip_id = ${updateHealthData.equip_id}")
                }
            }
        }
        listener.onSuccess(baseResponse.code)
    }

    /**
     * Only a request error reaches onFailure; every parsed reply, including error codes, goes to
     * onSuccess.
     */
    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        listener.onFailure()
    }

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onFinished() {

    }
}
