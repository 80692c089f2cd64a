/*
 * Returns a localized random entry followed by the counts 1 to 5, each followed by the activity's
 * lazily loaded unit string.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

internal class ElectronicPetSettingsTimesProvider(private val activity: ElectronicPetSettingsAct) : () -> List<String> {
    override fun invoke(): List<String> = mutableListOf<String>().apply {
        add(activity.getString(R.string.txt_random))
        repeat(5) {
            add(String.format("%d ${activity.unitLazy.value}", it + 1))
        }
    }
}
