/*
 * Takes a new file list from the robot and replaces the view model's items with it. The fragment's
 * mediaList is then copied from them and redrawn. A null list is ignored and leaves the progress
 * view showing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class RobotFilesListCallback(private val fragment: FilesHomeRobotFragment) : (List<MediaItemWrapper>?) -> Unit {
    override fun invoke(items: List<MediaItemWrapper>?) {
        if (items == null) return
        fragment.customView.dismiss()
        fragment.viewModel.mediaItems.clear()
        // The view model list must be filled first, since mediaList is copied from it on the next
        // lines.
        fragment.viewModel.mediaItems.addAll(items)
        fragment.mediaList.clear()
        fragment.mediaList.addAll(fragment.viewModel.mediaItems)
        fragment.refreshList()
    }
}
