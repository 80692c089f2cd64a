/*
 * Applies an updated media item to the robot tab's list. It finds the first displayed row with the
 * same absolute path, copies offset, state, video duration and directory onto it, and refreshes
 * only that row. A null update is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.databinding.FragmentHomeRobotFilesBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import app.util2.Logger2

class RobotThumbnailUpdater(val fragment: FilesHomeRobotFragment) : (MediaItemWrapper?) -> Unit {
    override fun invoke(item: MediaItemWrapper?) {
        val updated = item ?: return
        var index = -1
        for ((i, mediaItemWrapper) in fragment.displayItems.withIndex()) {
            val mediaItemWrapper1 = mediaItemWrapper.mediaItemWrapper
            if (mediaItemWrapper1?.mediaItemInfo?.absolutePath == updated.mediaItemInfo.absolutePath) {
                index = i
                break
            }
        }
        // The index is logged before the check, so a miss shows up as -1.
        Logger2.log(6, "Thumbnail", "postMediaThumbnailItemValue:$index")
        if (index > -1) {
            val mediaItemWrapper = fragment.displayItems.get(index).mediaItemWrapper
            // Values are copied into the row's existing fileState object rather than replacing it;
            // a row with no wrapper skips both the copy and the directory update.
            mediaItemWrapper?.fileState?.let {
                it.offset = updated.fileState.offset
                it.state = updated.fileState.state
                it.videoDuration = updated.fileState.videoDuration
            }
            mediaItemWrapper?.setDirectory(updated.directory)
            (fragment.viewBinding as FragmentHomeRobotFilesBinding).mRecyclerView.adapter?.notifyItemChanged(index)
        }
    }
}
