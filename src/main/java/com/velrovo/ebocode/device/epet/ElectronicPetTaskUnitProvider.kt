/*
 * Returns the localized short minute unit, read from resources on each call.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

internal class ElectronicPetTaskUnitProvider(private val activity: ElectronicPetTaskListAct) : () -> String {
    override fun invoke(): String = activity.getString(R.string.txt_unit_min_short)
}
