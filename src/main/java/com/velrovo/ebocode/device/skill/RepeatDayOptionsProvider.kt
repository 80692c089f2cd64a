/*
 * Builds the day list for the repeat-days picker. It pairs each label from the repeat string array
 * with the checked flag at the same index in the activity's skillObject.dayArrays.
 */
package com.velrovo.ebocode.device.skill

import com.velrovo.ebocode.device.security.DayItem
import com.zenlero.ebo.intl.R

class RepeatDayOptionsProvider(private val act:SkillLibSettingAct):
        () -> List<DayItem> {
    override fun invoke(): List<DayItem> {
        val repeatArray = act.resources.getStringArray(R.array.auto_mode_repeat_array)
        val dayArray = act.skillObject.dayArrays
        val repeatDayItems=repeatArray.mapIndexed { index, s ->
            val isCheck = dayArray.getOrElse(index) { false }
           DayItem(s, isCheck)
        }
        return  repeatDayItems
    }
}
