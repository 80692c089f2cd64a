/*
 * Maps a tab index on the robot screen to the host activity's photo or video view, passing 0 as
 * the files type.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.DeviceFilesActivity

class RobotTabSwitchAction(private val fragment: FilesHomeRobotFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Index 1 opens photos and 2 opens videos; others do nothing.
        when (index) {
            1 -> {
                val parent = fragment.requireActivity()
                // Nothing happens if the host is not DeviceFilesActivity.
                if (parent is DeviceFilesActivity) {
                    parent.showPhotoFilesType(0)
                }
            }

            2 -> {
                val parent = fragment.requireActivity()
                if (parent is DeviceFilesActivity) {
                    parent.showVideoFilesType(0)
                }
            }
        }
    }
}
