/*
 * Returns the settings activity's localized short minute unit, read afresh on each call.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

class SettingsMinuteUnitProvider(
    private val activity: ElectronicPetSettingsAct
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return activity.getString(R.string.txt_unit_min_short)
    }
}
