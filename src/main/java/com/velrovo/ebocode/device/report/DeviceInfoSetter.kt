/*
 * Copies the device info inside a wrapper into the report view model, or stores null when no
 * wrapper arrives.
 */
package com.velrovo.ebocode.device.report

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

class DeviceInfoSetter(
    private val activity: EboReportActivity
) : (DeviceWrapInfo?) -> Unit {

    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        activity.reportViewModel.deviceInfo = deviceWrapInfo?.info
    }
}
