/*
 * Reacts to item actions on the videos list. A type 0 action with an item removes that item from
 * the fragment's list and from the view model's list, matching by absolute path. Type 2 posts
 * VideosDeleteDoneTask to the recycler view. Other types, and type 0 without an item, do nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class VideosItemActionCallback(private val fragment: FilesVideosFragment) : (Pair<Int, MediaItemWrapper?>) -> Unit {
    override fun invoke(pair: Pair<Int, MediaItemWrapper?>) {
        val type = pair.first
        val mediaItemWrapper = pair.second
        if (type == 0) {
            if (mediaItemWrapper == null) return
            val wrapInfo = mediaItemWrapper.mediaItemInfo

            var originIndex = -1
            for ((index, item) in fragment.mediaItems.withIndex()) {
                val rowWrapInfo = item.mediaItemInfo
                if (rowWrapInfo.absolutePath == wrapInfo.absolutePath) {
                    originIndex = index
                    break
                }
            }

            // The view model list changes only if the item is found in the fragment's list. For
            // example, paths [a, b, c] in the fragment and [b, c] in the view model, with b
            // removed, give originIndex 1 and updateIndex 0.
            if (originIndex > -1) {
                var updateIndex = -1

                val array = fragment.viewModel.mediaItems
                for ((index, item) in array.withIndex()) {
                    if (item.mediaItemInfo.absolutePath == wrapInfo.absolutePath) {
                        updateIndex = index
                        break
                    }
                }
                if (updateIndex != -1) {
                    array.removeAt(updateIndex)
                }

                // Only the first match is removed from each list, so duplicate paths leave their
                // later copies in place.
                fragment.mediaItems.removeAt(originIndex)
            }

        } else if (type == 2) {
            // Type 2 (all deleted) closes the loading view and rebuilds the rows on the next UI pass.
            fragment.viewBinding.recyclerView.post(VideosDeleteDoneTask(fragment))
        }
    }
}

/** Runs after the last video is deleted: closes the loading view and rebuilds the rows. */
class VideosDeleteDoneTask(private val fragment: FilesVideosFragment) : Runnable {
    override fun run() {
        fragment.loadingView.dismiss()
        fragment.rebuildDisplayList()
    }
}
