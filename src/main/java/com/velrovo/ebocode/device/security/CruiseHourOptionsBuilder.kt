/*
 * Builds the six cruise-hour choices, 1, 2, 4, 8, 12 and 24 in that order, each followed by the
 * short hour unit.
 */
package com.velrovo.ebocode.device.security

class CruiseHourOptionsBuilder(
    private val act: SecurityCruiseSetAct
) : () -> List<String> {
    override fun invoke(): List<String> {
        val cruiseTime = ArrayList<String>()
        // Each entry is the number, two tab characters, then the unit label, which is looked up
        // again for every entry.
        cruiseTime.add("1" + "\t\t" + act.hourUnitLabel())
        cruiseTime.add("2" + "\t\t" + act.hourUnitLabel())
        cruiseTime.add("4" + "\t\t" + act.hourUnitLabel())
        cruiseTime.add("8" + "\t\t" + act.hourUnitLabel())
        cruiseTime.add("12" + "\t\t" + act.hourUnitLabel())
        cruiseTime.add("24" + "\t\t" + act.hourUnitLabel())
        return cruiseTime
    }
}
