/*
 * Lists the two trigger-type labels in a fixed order, time-triggered first and
 * motion-event-triggered second.
 */
package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R

class TriggerTypeLabelsProvider(
    private val act: SecurityCruiseSetAct
) : () -> List<String> {
    override fun invoke(): List<String> = ArrayList<String>().apply {
        add(act.getString(R.string.txt_time_triggered))
        add(act.getString(R.string.txt_motion_event_triggered))
    }
}
