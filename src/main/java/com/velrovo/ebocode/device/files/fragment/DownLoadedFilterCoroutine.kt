/*
 * Deletes each wrapped item in the filter list through the view model, then drops it from the
 * fragment's list on the main dispatcher, one item at a time.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownLoadedFilterCoroutine(
    private val filter: List<MediaItemWrapperUi>,
    private val fragment: FilesHomeDownLoadedFragment
) {

    // Stops at the first entry that has no wrapped item.
    suspend fun run(){
        filter.forEach {
            (it.mediaItemWrapper ?: return).also {
                // The delete runs on the caller's dispatcher, and only the list removal switches
                // to main.
                fragment.viewModel.deleteFile(it)
                withContext(Dispatchers.Main) { DownLoadedItemRemoveCoroutine(fragment , it).run() }
            }
        }
    }
}
