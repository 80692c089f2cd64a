/*
 * Removes each selected item through the view model, then drops its entry from the fragment's
 * mediaItems, matched by absolute path.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessPhotosSelectionTask(
    private val filter: List<MediaItemWrapperUi>,
    private val fragment: FilesPhotosFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        filter.forEach {
            // stops at the first entry without a wrapper
            val mediaItemWrapper = it.mediaItemWrapper ?: return
            fragment.viewModel.removeMediaItem(mediaItemWrapper)
            // mediaItems is changed only on the main dispatcher, while removeMediaItem runs in the
            // caller's context.
            withContext(Dispatchers.Main) {
                val index = fragment.mediaItems.indexOfFirst {
                    it.mediaItemInfo.absolutePath == mediaItemWrapper.mediaItemInfo.absolutePath
                }
                // indexOfFirst gives -1 when no path matches, so removal is skipped.
                if (index > -1) {
                    fragment.mediaItems.removeAt(index)
                }
            }
        }
    }
}
