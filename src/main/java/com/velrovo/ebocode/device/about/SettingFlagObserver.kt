/*
 * isRebooting follows the charging field; a null status or a non-true value clears it.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.device.ChargeStatus

class SettingFlagObserver(private val activity: DeviceAboutAct) : (ChargeStatus?) -> Unit {
    override fun invoke(status: ChargeStatus?) {
        activity.isRebooting = status?.charging == true
    }
}
