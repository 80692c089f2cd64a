/*
 * Merges a changed media item into the likes list: the first displayed row whose absolute path
 * matches the incoming item is found, its file state and directory are overwritten in place, and
 * only that row is redrawn. A null item or a path with no matching row changes nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class LikesItemUpdateCallback(private val fragment: FilesHomeLikesFragment) : (MediaItemWrapper?) -> Unit {
    override fun invoke(mediaItemWrapper: MediaItemWrapper?) {
        if (mediaItemWrapper == null) {
            return
        }

        var updateIndex = -1

        for ((index, item) in fragment.displayItems.withIndex()) {
            if (item.mediaItemWrapper?.mediaItemInfo?.absolutePath == mediaItemWrapper.mediaItemInfo.absolutePath) {
                updateIndex = index
                break
            }
        }

        if (updateIndex > -1) {
            val mediaItem = fragment.displayItems[updateIndex].mediaItemWrapper
            // If the matched row has no wrapper, nothing is copied, yet the row at updateIndex is
            // still redrawn.
            mediaItem?.fileState?.apply {
                offset = mediaItemWrapper.fileState.offset
                state = mediaItemWrapper.fileState.state
                videoDuration = mediaItemWrapper.fileState.videoDuration
            }
            mediaItem?.directory = mediaItemWrapper.directory

            // For example, a match at index 3 redraws only row 3, not the whole list.
            fragment.viewBinding.mRecyclerView.adapter?.notifyItemChanged(updateIndex)
        }
    }
}
