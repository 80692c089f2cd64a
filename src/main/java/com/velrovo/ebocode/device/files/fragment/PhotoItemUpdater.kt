/*
 * Merges an updated media item into the photo row with the same absolute path and redraws only
 * that row; a null item, or no matching row, does nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Lambda

class PhotoItemUpdater(
    private val fragment: FilesPhotosFragment
) : Lambda<Unit>(1), (MediaItemWrapper?) -> Unit {
    override operator fun invoke(wrapper: MediaItemWrapper?) {
        val mediaItemWrapper = wrapper ?: return
        // Only the first row with a matching path is updated; indexOfFirst returns -1 when none
        // match.
        val index = fragment.displayRows.indexOfFirst {
            it.mediaItemWrapper?.mediaItemInfo?.absolutePath == mediaItemWrapper.mediaItemInfo.absolutePath
        }
        if (index > -1) {
            val row = fragment.displayRows[index]
            val wrapperToUpdate = row.mediaItemWrapper
            val fileState = wrapperToUpdate?.fileState
            // State is copied field by field into the row's existing fileState object rather than
            // replacing that object.
            if (fileState != null) {
                val newState = mediaItemWrapper.fileState
                fileState.offset = newState.offset
                fileState.state = newState.state
                fileState.videoDuration = newState.videoDuration
            }
            wrapperToUpdate?.setDirectory(mediaItemWrapper.directory)
            val adapter = fragment.viewBinding.mRecyclerView.adapter
            // With no adapter attached, the row data still changes but nothing is redrawn.
            adapter?.notifyItemChanged(index)
        }
    }
}
