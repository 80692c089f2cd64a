package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Lambda

/**
 * Merges an updated media item into the video row with the same absolute path and redraws that row
 * alone; a null item or no match does nothing.
 */
class VideosItemUpdater(
    private val fragment: FilesVideosFragment
) : Lambda<Unit>(1), (MediaItemWrapper?) -> Unit {
    override fun invoke(wrapper: MediaItemWrapper?) {
        val mediaItemWrapper = wrapper ?: return
        // indexOfFirst returns -1 when no row matches, and only the first match is updated.
        val index = fragment.displayItems.indexOfFirst {
            it.mediaItemWrapper?.mediaItemInfo?.absolutePath == mediaItemWrapper.mediaItemInfo.absolutePath
        }
        if (index > -1) {
            val row = fragment.displayItems[index]
            val wrapperToUpdate = row.mediaItemWrapper
            val fileState = wrapperToUpdate?.fileState
            // The row keeps its own fileState object; offset, state and videoDuration are copied
            // into it.
            if (fileState != null) {
                val newState = mediaItemWrapper.fileState
                fileState.offset = newState.offset
                fileState.state = newState.state
                fileState.videoDuration = newState.videoDuration
            }
            wrapperToUpdate?.setDirectory(mediaItemWrapper.directory)
            val adapter = fragment.viewBinding.recyclerView.adapter
            // Without an adapter the row data still changes, but the list is not redrawn.
            adapter?.notifyItemChanged(index)
        }
    }
}
