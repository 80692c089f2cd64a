/*
 * Handles the firmware-version check reply. It stores the server's master-control and camera
 * versions on the view model and compares them with the versions the device reported. It then
 * tells afterCheck whether an update is needed. afterCheck gets true only when an installed
 * version compares below the server's. The up-to-date, server-error and network-error paths all
 * pass false, each with its own toast.
 */
package com.velrovo.ebocode.device.about

import android.util.Log
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import org.json.JSONObject
import org.xutils.common.Callback
import app.util2.Logger2
import app.util2.VersionUtils

class CompareVersionCallback(
    val viewModel: DeviceAboutViewModel,
    val previousVersion: String,
    val previousIpcVersion: String,
    val afterCheck: (Boolean) -> Unit,
) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(Log.ERROR, "DeviceAboutViewModel", "onSuccess: $result")
        val jo = JSONObject(result)
        val code = jo.getInt("code")
        val messageData = jo.getJSONObject("data")

        // Only code 194400 is read as a valid answer.
        if (code == 194400) {
            val masterControl: JSONObject = messageData.getJSONObject("master_control")
            viewModel.serverFirmwareVersion = masterControl.getString("firmware_version")
            val camera: JSONObject = messageData.getJSONObject("camera")
            viewModel.cameraFirmwareVersion = camera.getString("firmware_version")

            val serverFirmwareVersion = viewModel.serverFirmwareVersion
            val serverIpcVersion = viewModel.cameraFirmwareVersion
            Logger2.log(
                Log.ERROR, "DeviceAboutViewModel",
                "serverFirmwareVersion: $serverFirmwareVersion,serverIpcVersion: $serverIpcVersion,firmwareVersion: $previousVersion,ipcVersion: $previousIpcVersion"
            )

            // Set before the comparison. When this flag is true and the device is not charging,
            // requestSdCardStatus in DeviceAboutViewModel asks for the charging dock and stops.
            viewModel.ipcVersionSupported = VersionUtils.compareFirmwareVersion(previousIpcVersion, "v1.2.20") >= 0

            val deviceResult = VersionUtils.compareFirmwareVersion(previousVersion, serverFirmwareVersion)
            val ipcResult = VersionUtils.compareFirmwareVersion(previousIpcVersion, serverIpcVersion)
            // Both results must be non-negative to count as current. A single negative one, such
            // as the device being current but the camera behind, reports true.
            if (deviceResult >= 0 && ipcResult >= 0) {
                ToastUtils.showToast(R.string.txt_firmware_latest)
                afterCheck.invoke(false)
            } else {
                afterCheck.invoke(true)
            }
        } else {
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
     * Cancellation never calls afterCheck.
     */
    override fun onCancelled(cex: Callback.CancelledException) {}

    override fun onFinished() {}
}
