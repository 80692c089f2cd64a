/*
 * Handles item-change events for a photo page; each event pairs an action code with an optional
 * item. Action 0 with an item removes the entry matched by absolute path from both the fragment's
 * list and the view model's list. Action 2 refreshes the whole grid, and other codes do nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class PhotoItemChangeHandler(private val fragment: FilesPhotosFragment) :
    (Pair<Int, MediaItemWrapper?>) -> Unit by { item ->
        val action = item.first
        val changedItem = item.second
        if (action == 0) {
            if (changedItem != null) {
                val index = fragment.mediaItems.indexOfFirst {
                    it.mediaItemInfo.absolutePath == changedItem.mediaItemInfo.absolutePath
                }
                // The view model's copy is removed only when the fragment holds the item. Its
                // index is searched separately rather than reusing the fragment's index.
                if (index > -1) {
                    val viewModelItems = fragment.viewModel.mediaItems
                    val viewModelIndex = viewModelItems.indexOfFirst {
                        it.mediaItemInfo.absolutePath == changedItem.mediaItemInfo.absolutePath
                    }
                    if (viewModelIndex != -1) {
                        viewModelItems.removeAt(viewModelIndex)
                    }
                    fragment.mediaItems.removeAt(index)
                }
            }
        } else if (action == 2) {
            // post queues the refresh on the RecyclerView's message queue instead of running it
            // inside this callback.
            fragment.mViewBinding.mRecyclerView.post {
                fragment.mViewBinding.mRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
