/*
 * Reacts to device updates on the disturb time screen.
 */
package com.velrovo.ebocode.device.settings

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.camera.CameraChannel

class DisturbDeviceListener(
    private val activity: DisturbSetTimeAct
) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(p1: DeviceWrapInfo?) {
        // Only a non-null wrapper with device info that is reconnecting updates the view model's
        // device info and registers its pending send listener on CameraChannel. Every other update
        // is ignored.
        if (p1 != null) {
            p1.info?.let { deviceInfo ->
                if (p1.isReconnecting) {
                    val viewModel = activity.viewModel.value
                    viewModel.deviceInfo = deviceInfo
                    CameraChannel.addListener(viewModel.pendingSend)
                }
            }
        }
    }
}
