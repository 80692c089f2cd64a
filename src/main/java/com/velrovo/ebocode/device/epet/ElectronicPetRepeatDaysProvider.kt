/*
 * Builds one repeat-day item for each weekday name in the string array, paired with the time
 * bean's dayArrays flag at the same index.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import model.RepeatDayItem

internal class ElectronicPetRepeatDaysProvider(private val activity: ElectronicPetCustomSettingsAct) : () -> List<RepeatDayItem> {
    override fun invoke(): List<RepeatDayItem> {
        val dayNames = activity.resources.getStringArray(R.array.auto_mode_repeat_array)
        val dayArrays = activity.timeBean.dayArrays
        return mutableListOf<RepeatDayItem>().apply {
            // dayArrays must be at least as long as the name array, or indexing throws.
            dayNames.forEachIndexed { index, day ->
                add(RepeatDayItem(day, dayArrays[index]))
            }
        }
    }
}
