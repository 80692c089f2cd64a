/*
 * Builds the localized pet effect names from string resources on each call, always six entries in
 * a fixed order: cat, dog, monster, tiger, wolf, cuckoo.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

class EffectNameListProvider(private val activity: ElectronicPetTaskListAct) :
    () -> List<String> {
    override fun invoke(): List<String> {
        // A caller that picks an effect by position depends on this order; inserting an entry in
        // the middle shifts every later index.
        return mutableListOf<String>().apply {
            add(activity.getString(R.string.txt_pet_setting_effect_cat))
            add(activity.getString(R.string.txt_pet_setting_effect_dog))
            add(activity.getString(R.string.txt_pet_setting_effect_monster))
            add(activity.getString(R.string.txt_pet_setting_effect_tiger))
            add(activity.getString(R.string.txt_pet_setting_effect_wolf))
            add(activity.getString(R.string.txt_pet_setting_effect_cuckoo))
        }
    }
}
