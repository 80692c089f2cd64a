/*
 * Returns the short minute unit string from the activity's resources.
 */
package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R

class PushMinuteUnitProvider(private val activity: SecurityPushAct) : () -> String {
    override fun invoke(): String = activity.getString(R.string.txt_unit_min_short)
}
