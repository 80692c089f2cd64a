/*
 * Parses a reply whose result object maps keys to arrays of bind records, turns the first record
 * of each array into an EquipBindInfo and hands the whole list to the listener. An empty result
 * object gives an empty list on success.
 */
package com.velrovo.ebocode.device

import android.text.TextUtils
import android.util.Log
import com.velrovo.ebocode.custom.model.CollarBindTimeModel
import app.util2.JsonUtils
import app.util2.Logger2
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.common.util.LogUtil
import org.xutils.x

class EquipBindInfoCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log("获取宠物设备列表下面的绑定信息 = $result")
        val baseResponse = JsonUtils.fromJson(CollarBindTimeModel::class.java, result)
        // Only 193300 is handled as success. Any other code is reported through onFailure.
        when (baseResponse.code) {
            193300 -> {
                val list = mutableListOf<EquipBindInfo>()
                try {
                    // The code is read through CollarBindTimeModel, but the records are read again
                    // from the raw JSON; result must be an object and each value a non-empty
                    // array.
                    val jsonObject = JSONObject(result).getJSONObject("result")
                    val iterator = jsonObject.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // Only element 0 of each array is used, later entries are ignored, and an
                        // empty array throws JSONException.
                        val jsonObject1 = jsonObject.getJSONArray(key).getJSONObject(0)
                        val petId = jsonObject1.getInt("pet_id")
                        val bindTime = jsonObject1.getInt("bind_time")
                        // getInt throws when a field is missing or not numeric, for example "abc",
                        // which fails the whole reply.
                        val unbindTime = jsonObject1.getInt("unbind_time")

                        val msg = "onSuccess: pet_id = $petId" + ",bind_time = " + bindTime + ",unbind_time = " + unbindTime
                        // msg is never empty here, so the line is logged only when the xUtils
                        // debug flag is on.
                        if (x.isDebug() && !TextUtils.isEmpty(msg)) Log.i(LogUtil.e(), msg)


                        list.add(EquipBindInfo(petId, bindTime, unbindTime))
                    }
                } catch (e: JSONException) {
                    // A bad record discards every record collected so far; the return keeps
                    // onSuccess from also firing after onFailure.
                    e.printStackTrace()
                    listener.onFailure()
                    return
                }
                listener.onSuccess(list)
            }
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
