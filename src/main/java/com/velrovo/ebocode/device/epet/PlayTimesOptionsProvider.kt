/*
 * Builds the play-times choices: index 0 is the random label, and indices 1 to 5 are that number
 * followed by the activity's lazily held short minute unit.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

class PlayTimesOptionsProvider(
    private val activity: ElectronicPetCustomSettingsAct
) : Lambda<List<String>>(0), () -> List<String> {

    override fun invoke(): List<String> {
        val list = ArrayList<String>()
        list.add(activity.getString(R.string.txt_random))
        for (i in 1..5) {
            list.add(String.format("%d " + activity.minuteUnitLazy.value, i))
        }
        return list
    }
}
