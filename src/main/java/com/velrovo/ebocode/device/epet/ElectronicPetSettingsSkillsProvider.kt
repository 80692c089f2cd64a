/*
 * Returns four localized skill labels in a fixed order, so index 0 is random, 1 is snap, 2 is
 * record and 3 is pet skills.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R

internal class ElectronicPetSettingsSkillsProvider(private val activity: ElectronicPetSettingsAct) : () -> List<String> {
    override fun invoke(): List<String> {
        return arrayOf(
            activity.getString(R.string.txt_random),
            activity.getString(R.string.txt_snap),
            activity.getString(R.string.txt_record),
            activity.getString(R.string.txt_pet_skills)
        ).toList()
    }
}
