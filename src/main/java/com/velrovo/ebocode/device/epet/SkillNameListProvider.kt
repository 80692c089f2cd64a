/*
 * Returns always four skill option names in a fixed order: random, snap, record, pet skills, each
 * read from string resources when invoked.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

class SkillNameListProvider(private val activity: ElectronicPetTaskListAct) :
    () -> List<String> {
    override fun invoke(): List<String> {
        return arrayOf<String>("" , "" , "" , "").apply {
            set(0, activity.getString(R.string.txt_random))
            set(1, activity.getString(R.string.txt_snap))
            set(2, activity.getString(R.string.txt_record))
            set(3, activity.getString(R.string.txt_pet_skills))
        }.toList()
    }
}
