/*
 * Builds a fresh list of the four localized custom skill titles on each call, in fixed order:
 * random, snap, record, then pet skills.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

class CustomSkillTitleProvider(
    private val activity: ElectronicPetCustomSettingsAct
) : Lambda<List<String>>(0), () -> List<String> {
    override fun invoke(): List<String> {
        return arrayListOf(
            activity.getString(R.string.txt_random),
            activity.getString(R.string.txt_snap),
            activity.getString(R.string.txt_record),
            activity.getString(R.string.txt_pet_skills)
        )
    }
}
