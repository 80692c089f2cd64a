/*
 * Supplies the custom settings time bean passed in the launching intent, or else builds a new bean
 * whose start and end are both the current hour and minute, such as 14:05 to 14:05.
 */
package com.velrovo.ebocode.device.epet

import java.util.Calendar

internal class ElectronicPetCustomTimeProvider(private val activity: ElectronicPetCustomSettingsAct) : () -> ElectronicCustomTimeBean {
    override fun invoke(): ElectronicCustomTimeBean {
        return activity.intent.getParcelableExtra<ElectronicCustomTimeBean>("CUSTOM_TIME_KEY") ?: ElectronicCustomTimeBean().apply {
            with(Calendar.getInstance()) {
                startHour = get(Calendar.HOUR_OF_DAY)
                startMinute = get(Calendar.MINUTE)
            }
            endHour = startHour
            endMinute = startMinute
        }
    }
}
