/*
 * Deletes each selected item through the fragment's view model, then drops its entry from
 * mediaItems on the main thread.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun videoListLoader(
    filter: List<MediaItemWrapperUi>,
    fragment: FilesVideosFragment
) {
    for (wrapper in filter) {
        // A null mediaItemWrapper ends the loop, leaving it and all later items untouched.
        val wrap = wrapper.mediaItemWrapper ?: break
        fragment.viewModel.deleteFile(wrap)
        withContext(Dispatchers.Main) {
            // Matched by absolute path; with no match the index is -1 and nothing is removed.
            val index = fragment.mediaItems.indexOfFirst {
                it.mediaItemInfo.absolutePath == wrap.mediaItemInfo.absolutePath
            }
            if (index > -1) fragment.mediaItems.removeAt(index)
        }
    }
}
