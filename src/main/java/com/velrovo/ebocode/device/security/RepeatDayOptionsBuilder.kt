/*
 * Pairs each repeat-day label from the resource array with its on flag from the current cruise
 * time.
 */
package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R

class RepeatDayOptionsBuilder(
    private val act: SecurityCruiseSetAct
) : () -> List<DayItem> {
    override fun invoke(): List<DayItem> {
        val daysArray = act.resources.getStringArray(R.array.auto_mode_repeat_array)
        val daysArrays = act.cruiseTime?.dayArrays
        val dayItems = ArrayList<DayItem>()
        var index = 0
        daysArray.forEach { day ->
            val on = daysArrays?.get(index) ?: false
            dayItems.add(DayItem(day, on))
            index++
        }
        return dayItems
    }
}
