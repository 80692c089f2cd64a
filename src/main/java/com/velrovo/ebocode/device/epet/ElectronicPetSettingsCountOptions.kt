/*
 * Builds six options, with a localized random entry at index 0 and the plain numbers 1 to 5 at
 * indexes 1 to 5.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

internal class ElectronicPetSettingsCountOptions(private val activity: ElectronicPetSettingsAct) : () -> List<String> {
    override fun invoke(): List<String> = mutableListOf<String>().apply {
        add(activity.getString(R.string.txt_random))
        repeat(5) {
            add(String.format("%d", it + 1))
        }
    }
}
