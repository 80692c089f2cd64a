/*
 * Deletes each wrapped item in the filter list through the view model, then removes it from the
 * security videos fragment on the main dispatcher.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SecurityVideosFilterCoroutine(
    private val filter: List<MediaItemWrapperUi>,
    private val fragment: FilesSecurityVideosFragment
) {

    // Stops at the first entry that has no wrapped item.
    suspend fun run(){
        filter.forEach {
            val item = it.mediaItemWrapper ?: return
            // When run from the load step, this delete happens on the IO dispatcher.
            fragment.viewModel.deleteFile(item)
            withContext(Dispatchers.Main) { fragment.removeFileItem(item) }
        }
    }
}
