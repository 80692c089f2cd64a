/*
 * Returns the short minute-unit string from the cruise settings activity's resources, as a
 * function object.
 */
package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R

class UnitLabelProvider(private val activity: SecurityCruiseSetAct) : () -> String {
    override fun invoke(): String = activity.getString(R.string.txt_unit_min_short)
}
