/*
 * Handles the response to the device-type request that SelectDeviceAct starts. It rebuilds that
 * activity's deviceTypes list from the "results" array under "data" and refreshes its recycler
 * view. The activity's loading dialog is dismissed in onFinished, whatever the outcome.
 */
package com.velrovo.ebocode.acty.personal

import android.text.TextUtils
import com.google.gson.JsonObject
import ebo.app.DeviceModels
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import org.xutils.common.Callback

class DeviceTypeListCallback(private val activity: SelectDeviceAct) : Callback.CommonCallback<String> {

    override fun onCancelled(cex: Callback.CancelledException) {

    }

    override fun onError(t: Throwable, b: Boolean) {

    }

    override fun onFinished() {
        activity.loadingDialog.dismiss()
    }

    override fun onSuccess(s: String) {
        // The list is cleared before parsing. If an exception is thrown partway through, only the
        // entries added so far remain, and the catch block still refreshes the adapter so the grid
        // matches the list.
        activity.deviceTypes.clear()
        try {
            val jsonObject = JsonUtils.fromJson(JsonObject::class.java, s)

            val resultNode = jsonObject!!.getAsJsonObject("data").getAsJsonArray("results")
            val size = resultNode.size()
            for (i in 0 until size) {
                val node = resultNode.get(i).asJsonObject
                val machineVersion = JsonFieldUtils.elementToString(node.get("machine_version"))
                val marketName = JsonFieldUtils.elementToString(node.get("model_marketing_name"))
                // TextUtils.isEmpty is true for both null and "", so a result without a
                // machine_version adds no item.
                if (!TextUtils.isEmpty(machineVersion)) {
                    val deviceInfo = DeviceModels.getDeviceInfo(machineVersion, marketName)
                    activity.deviceTypes.add(deviceInfo)
                }
            }
            activity.mViewBinding.deviceTypeRecycle.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.mViewBinding.deviceTypeRecycle.adapter?.notifyDataSetChanged()
        }
    }
}
