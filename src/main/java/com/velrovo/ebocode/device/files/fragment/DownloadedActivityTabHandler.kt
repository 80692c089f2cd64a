/*
 * Maps a tab type to the hosting activity: 1 shows the photo files list and 2 the video files
 * list, both with argument 1. Other values, or a host that is not a DeviceFilesActivity, do
 * nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.DeviceFilesActivity

class DownloadedActivityTabHandler(
    private val fragment: FilesHomeDownLoadedFragment,
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when(type) {
            1 -> {
                val activity = fragment.requireActivity()
                if (activity is DeviceFilesActivity)
                    activity.showPhotoFilesType(1)
            }
            2 -> {
                val activity = fragment.requireActivity()
                if (activity is DeviceFilesActivity)
                    activity.showVideoFilesType(1)
            }
        }
    }
}
