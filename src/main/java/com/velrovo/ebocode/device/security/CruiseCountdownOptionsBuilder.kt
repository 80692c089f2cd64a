/*
 * Builds a one-entry option list that pairs the value 3 with the activity's current countdown
 * text.
 */
package com.velrovo.ebocode.device.security

class CruiseCountdownOptionsBuilder(
    private val act: SecurityCruiseSetAct
) : () -> List<String> {
    override fun invoke(): List<String> {
        val cruiseTime = ArrayList<String>()
        cruiseTime.add("3" + "\t\t" + act.countdownText.value)
        return cruiseTime
    }
}
