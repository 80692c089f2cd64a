/*
 * Maps a tab index on the Likes screen to the host activity's photo or video view, passing 2 as
 * the files type.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.DeviceFilesActivity

class LikesTabSwitchAction(private val fragment: FilesHomeLikesFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Only 1 and 2 act; any other index, including 0, does nothing.
        when (index) {
            1 -> {
                val parent = fragment.requireActivity()
                // Hosts other than DeviceFilesActivity are silently ignored.
                if (parent is DeviceFilesActivity) {
                    parent.showPhotoFilesType(2)
                }
            }

            2 -> {
                val parent = fragment.requireActivity()
                if (parent is DeviceFilesActivity) {
                    parent.showVideoFilesType(2)
                }
            }
        }
    }
}
