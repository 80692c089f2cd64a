/*
 * Builds year labels centred on the current year, using the date screen's defaultDayIndex as the
 * number of years on each side.
 */
package com.velrovo.ebocode.device.reminder

import java.util.Calendar

class ReminderSettingYearsProvider(
    private val activity: ReminderSettingDateAct,
) : () -> List<String> {
    override fun invoke(): List<String> {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // When the span is 0 or negative, both loops are empty and only the current year is
        // returned.
        val yearsRange = activity.defaultDayIndex
        return mutableListOf<String>().apply {
            // Example: with current year Y and span 2, the list is Y-2, Y-1, Y, Y+1, Y+2 in
            // ascending order, with 2*span+1 entries and the current year at index span.
            for (i in yearsRange downTo 1) {
                add((currentYear - i).toString())
            }
            add(currentYear.toString())
            for (i in 1..yearsRange) {
                add((currentYear + i).toString())
            }
        }
    }
}
