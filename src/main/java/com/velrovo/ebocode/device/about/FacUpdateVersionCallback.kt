/*
 * Parses the firmware-version reply and stores the server's master-control and camera versions on
 * the view model. It reports true to afterCheck without comparing them with the device's versions,
 * unlike CompareVersionCallback.
 */
package com.velrovo.ebocode.device.about

import android.util.Log
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONObject
import org.xutils.common.Callback
import app.util2.Logger2

class FacUpdateVersionCallback(val viewModel: DeviceAboutViewModel, val afterCheck: (Boolean) -> Unit) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(Log.ERROR, "DeviceAboutViewModel", "onSuccess: $result")
        val jo = JSONObject(result)
        val code = jo.getInt("code")
        val messageData = jo.getJSONObject("data")

        if (code == 194400) {
            val masterControl: JSONObject = messageData.getJSONObject("master_control")
            viewModel.serverFirmwareVersion = masterControl.getString("firmware_version")
            val camera: JSONObject = messageData.getJSONObject("camera")
            viewModel.cameraFirmwareVersion = camera.getString("firmware_version")

            // Here true means only that both versions were stored; the caller decides what to do
            // with them.
            afterCheck.invoke(true)
        } else {
            // Any code other than 194400 shows a server-error toast and reports false.
            ToastUtils.showToast(R.string.txt_server_error)
            afterCheck.invoke(false)
        }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        Logger2.log(Log.ERROR, "DeviceAboutViewModel", "onError:$ex")
        ToastUtils.showToast(R.string.txt_check_network_hint)
        afterCheck.invoke(false)
    }

    /**
     * Cancellation never reaches afterCheck.
     */
    override fun onCancelled(cex: Callback.CancelledException) {}

    override fun onFinished() {}

}
