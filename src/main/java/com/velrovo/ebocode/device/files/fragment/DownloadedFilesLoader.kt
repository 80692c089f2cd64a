/*
 * Deletes the given items in three ordered steps: show the dialog on Main, delete on IO, then
 * dismiss on Main. Each withContext suspends until its block returns, and an exception in the
 * delete skips the dismiss.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadedFilesLoader(
    private val fragment: FilesHomeDownLoadedFragment,
    private val itemsToDelete: List<MediaItemWrapperUi>
) {
    suspend fun load() {
        withContext(Dispatchers.Main) {
            showHomeDownloadedDialog(fragment)
        }

        withContext(Dispatchers.IO) {
            HomeDownloadedDeleteCoroutine(itemsToDelete, fragment)()
        }

        withContext(Dispatchers.Main) {
            HomeDownloadedDismissCoroutine(fragment)()
        }
    }
}
