/*
 * Yields the intent's "robot_id" int extra, or -1 when it is absent.
 */
package com.velrovo.ebocode.device.about

internal class RobotIdProvider(private val activity: EditDeviceNameAct) :
    () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("robot_id", -1)
    }
}
