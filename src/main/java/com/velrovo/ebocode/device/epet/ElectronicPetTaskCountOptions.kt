/*
 * Returns six options: a localized random entry at index 0, then the counts 1 to 5, each followed
 * by the activity's minute unit.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

internal class ElectronicPetTaskCountOptions(private val activity: ElectronicPetTaskListAct) : () -> List<String> {
    override fun invoke(): List<String> = mutableListOf<String>().apply {
        add(activity.getString(R.string.txt_random))
        repeat(5) {
            add(String.format("%d ${activity.minuteUnitLazy.value}", it + 1))
        }
    }
}
