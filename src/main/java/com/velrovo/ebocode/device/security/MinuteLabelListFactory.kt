/*
 * Builds 60 minute labels. Index 0 gives "01" and index 59 gives "60", each followed by unitLabel.
 */
package com.velrovo.ebocode.device.security


class MinuteLabelListFactory(private val activity: SecurityPushAct) : () -> List<String> {
    override fun invoke(): List<String> = List(60) { minute -> ("%02d " + activity.unitLabel).format(minute + 1) }
}
