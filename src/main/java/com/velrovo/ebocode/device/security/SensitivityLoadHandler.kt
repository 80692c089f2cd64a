/*
 * Handles the current device for the fixed-sensitivity screen: for a non-null device it shows the
 * loading dialog, stores the device in the view model and registers the view model's
 * sensitivityTask as a listener on it, while a null device changes nothing.
 */
package com.velrovo.ebocode.device.security

import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.DeviceSettingsHelper

class SensitivityLoadHandler(private val activity: SecurityFixedSensitivityAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(device: DeviceWrapInfo?) {
                device ?: return

                activity.loadingDialog.show()

                val viewModel = activity.viewModel.value
                viewModel.deviceHelper = device
                device.addListener(viewModel.sensitivityTask)
                // The sensitivity parameter request is built and sent only while the device
                // reports reconnecting.
                if (device.isReconnecting) {
                    val name = DeviceSettings.securitySensitivity
                    viewModel.sendSensitivityData(DeviceSettingsHelper.buildParamRequest(name))
                }
            }
}
