/*
 * Returns the short hour-unit string from the activity's resources in the current locale.
 */
package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R

class HourUnitLabelProvider(
    private val act: SecurityCruiseSetAct
) : () -> String {
    override fun invoke(): String = act.getString(R.string.txt_unit_hour_short)
}
