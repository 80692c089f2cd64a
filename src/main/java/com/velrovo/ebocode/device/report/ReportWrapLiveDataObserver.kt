/*
 * For each wrap that has a status message stream, observes that stream with the activity as owner
 * and forwards its values to ReportDeviceStateObserver.
 */
package com.velrovo.ebocode.device.report

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.about.FunctionObserver

class ReportWrapLiveDataObserver(
    private val activity: EboReportActivity
) : (DeviceWrapInfo?) -> Unit {

    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        deviceWrapInfo?.status?.messageLive?.observe(activity, FunctionObserver(15, ReportDeviceStateObserver(activity)))
    }
}
