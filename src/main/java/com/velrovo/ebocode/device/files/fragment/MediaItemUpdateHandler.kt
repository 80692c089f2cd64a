/*
 * Applies an updated item's offset, state, duration and directory to the display row that has the
 * same absolutePath, then refreshes only that row. Null input, and paths with no matching row, are
 * ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.databinding.FragmentVideoFilesBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

/**
 * Copies the file state and directory of an updated media item onto the matching
 * display item and refreshes that row.
 */
class MediaItemUpdateHandler(
    private val fragment: FilesSecurityVideosFragment
) : (MediaItemWrapper?) -> Unit {
    override fun invoke(mediaItemWrapper: MediaItemWrapper?) {
        if (mediaItemWrapper == null) return
        // Only the first row with this path is updated; any later duplicates keep their old
        // values.
        val idx = fragment.displayItems.indexOfFirst { ui ->
            ui.mediaItemWrapper?.mediaItemInfo?.absolutePath == mediaItemWrapper.mediaItemInfo.absolutePath
        }
        if (idx > -1) {
            val displayItem = fragment.displayItems[idx]
            // If the row has no wrapper, no fields are copied, yet the row is still refreshed
            // below.
            displayItem.mediaItemWrapper?.fileState?.run {
                offset = mediaItemWrapper.fileState.offset
                state = mediaItemWrapper.fileState.state
                videoDuration = mediaItemWrapper.fileState.videoDuration
            }
            displayItem.mediaItemWrapper?.directory = mediaItemWrapper.directory
            val bindingSec = fragment.viewBinding as FragmentVideoFilesBinding
            // Only position idx is redrawn, not the whole list.
            bindingSec.recyclerView.adapter?.notifyItemChanged(idx)
        }
    }
}
