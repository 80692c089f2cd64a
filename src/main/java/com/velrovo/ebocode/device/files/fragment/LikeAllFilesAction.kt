/*
 * Marks every selected media item in the robot fragment as liked, then clears the selection.
 * Selected items are collected first, and then each one gets its like flag set, its liked state
 * stored by file name, and a download mark from the view model.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import app.media3.MediaFilesHelper

internal class LikeAllFilesAction(
    private val receiver: FilesHomeRobotFragment
) : () -> Unit {

    override fun invoke() {
        val selected = ArrayList<MediaItemWrapper>()
        for (it in receiver.mediaList) {
            if (it.controlState.selected){
                selected.add(it)
            }
        }
        if (selected.isNotEmpty()){
            for (item in selected){
                item.controlState.like = true
                MediaFilesHelper.setLiked(item.mediaItemInfo.fileName, true)
                receiver.viewModel.markDownloaded(item)
            }
        }
        // The selection is cleared even when nothing was selected.
        receiver.clearSelection()
    }
}
