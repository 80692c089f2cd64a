/*
 * Reads two firmware version strings from a reply, the master_control one and the camera one, and
 * passes them together as a FirmwareVersion when the code is 194400.
 */
package com.velrovo.ebocode.device

import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback

class NewFirmwareVersionCallback(private val listener: UpdateCallback) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        try {
            val jsonObject = JSONObject(result)
            val code = jsonObject.getInt("code")
            // data is read before the code is checked, so a reply without a data object fails
            // through the catch whatever its code.
            val data = jsonObject.getJSONObject("data")
            when (code) {
                194400 -> {
                    val masterControl = data.getJSONObject("master_control")
                    val firmwareVersion = masterControl.getString("firmware_version")

                    // Both nested objects and fields must be present; a missing one throws
                    // JSONException and becomes onFailure, so no partial version is delivered.
                    val ipcFirmwareVersion = data.getJSONObject("camera").getString("firmware_version")
                    listener.onSuccess(FirmwareVersion(firmwareVersion, ipcFirmwareVersion))
                }
                else -> listener.onFailure()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            listener.onFailure()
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
