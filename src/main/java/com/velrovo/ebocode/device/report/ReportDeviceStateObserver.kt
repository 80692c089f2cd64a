/*
 * Sets the activity's reportInProgress flag from the charging state; a null status clears it.
 */
package com.velrovo.ebocode.device.report

import com.velrovo.ebocode.device.ChargeStatus

class ReportDeviceStateObserver(val activity: EboReportActivity) : (ChargeStatus?) -> Unit {

    override fun invoke(c: ChargeStatus?) {
        activity.reportInProgress = c?.charging ?: false
    }
}
