/*
 * Redraws the robot list on each call, whatever Int arrives.
 */
package com.velrovo.ebocode.device.files.fragment

class RobotRefreshCallback(private val fragment: FilesHomeRobotFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.refreshList()
    }
}
