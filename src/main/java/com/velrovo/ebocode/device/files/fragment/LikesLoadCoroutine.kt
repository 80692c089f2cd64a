/*
 * Processes the liked files for a filter list and then closes the loading dialog. Each withContext
 * suspends until its block ends, so the steps run strictly in order.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LikesLoadCoroutine(
    private val fragment: FilesHomeLikesFragment,
    private val filter : List<MediaItemWrapperUi>
) {

    suspend fun run(){
        withContext(Dispatchers.Main) { LikesShowDialogCoroutine(fragment) }
        // The processing runs on the IO dispatcher so that it stays off the main thread.
        withContext(Dispatchers.IO) { fragment.processLikedFiles(filter) }
        withContext(Dispatchers.Main) { LikesDismissDialogCoroutine(fragment).run() }
    }
}
