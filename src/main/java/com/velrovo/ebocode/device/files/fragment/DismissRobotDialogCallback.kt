/*
 * Closes the robot fragment's customView on each call; the Int is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

class DismissRobotDialogCallback(private val fragment: FilesHomeRobotFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.customView.dismiss()
    }
}
