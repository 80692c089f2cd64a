/*
 * Applies delete-progress events from the security videos view model. Type 0 removes the named
 * file from both the fragment's list and the view model's list, matched by absolute path. Type 2
 * posts a task that closes the loading view and rebuilds the rows, and other types are ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class SecurityVideosItemUpdateHandler(private val fragment: FilesSecurityVideosFragment) :
    (Pair<Int, MediaItemWrapper?>) -> Unit {
    override fun invoke(pair: Pair<Int, MediaItemWrapper?>) {
        val type = pair.first
        val wrapper = pair.second
        if (type == 0) {
            val fileWrapper = wrapper ?: return
            val absolutePath = fileWrapper.mediaItemInfo.absolutePath
            val index = fragment.mediaItems.indexOfFirst { it: MediaItemWrapper ->
                it.mediaItemInfo.absolutePath == absolutePath
            }
            // The view model's list is only searched when the fragment holds the file, so a path
            // the fragment lacks leaves the view model's list untouched.
            if (index > -1) {
                val vmIndex = fragment.viewModel.mediaItems.indexOfFirst { it: MediaItemWrapper ->
                    it.mediaItemInfo.absolutePath == absolutePath
                }
                if (vmIndex != -1) {
                    fragment.viewModel.mediaItems.removeAt(vmIndex)
                }
                fragment.mediaItems.removeAt(index)
            }
        } else if (type == 2) {
            // Posting queues the rebuild on the recycler view's UI thread instead of running it
            // inside this callback.
            fragment.viewBinding.recyclerView.post(SecurityVideosDeleteDoneTask(fragment))
        }
    }
}

/** Runs after the last security video is deleted: closes the loading view and rebuilds the rows. */
class SecurityVideosDeleteDoneTask(private val fragment: FilesSecurityVideosFragment) : Runnable {
    override fun run() {
        fragment.customView.dismiss()
        fragment.rebuildDisplayItems()
    }
}
