/*
 * Builds a new list of six localized pet sound effect names in a fixed order on each call. Any
 * value stored as a position in this list relies on that order staying the same.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

internal class ElectronicPetEffectNamesProvider(private val activity: android.app.Activity) : () -> List<String> {
    override fun invoke(): List<String> = mutableListOf<String>().apply {
        add(activity.getString(R.string.txt_pet_setting_effect_cat))
        add(activity.getString(R.string.txt_pet_setting_effect_dog))
        add(activity.getString(R.string.txt_pet_setting_effect_monster))
        add(activity.getString(R.string.txt_pet_setting_effect_tiger))
        add(activity.getString(R.string.txt_pet_setting_effect_wolf))
        add(activity.getString(R.string.txt_pet_setting_effect_cuckoo))
    }
}
