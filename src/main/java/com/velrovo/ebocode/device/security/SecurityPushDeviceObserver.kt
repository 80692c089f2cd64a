/*
 * Links the push settings view model to the chosen device. It registers pushTask for replies and
 * asks for the notify interval again when reconnecting.
 */
package com.velrovo.ebocode.device.security

import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.DeviceSettingsHelper

class SecurityPushDeviceObserver(private val activity: SecurityPushAct) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        // A null wrapper changes nothing.
        val d = deviceWrapInfo ?: return
        activity.viewModel.let { ev ->
            ev.deviceHelper = d; d.addListener(ev.pushTask)
            if (d.isReconnecting) { ev.sendPushData(DeviceSettingsHelper.buildParamRequest(DeviceSettings.securityFixedNotifyInterval)) }
        }
    }
}
