/*
 * Reads robotId from the fragment's current deviceWrapInfo at each call, so it reflects later
 * changes.
 */
package com.velrovo.ebocode.acty.main.home

internal class RobotIdProvider(
    private val fragment: DeviceInfoFragment
) : () -> Int? {
    override fun invoke(): Int? {
        return fragment.deviceWrapInfo.info.robotId
    }
}
