/*
 * Deletes the filtered security videos and then refreshes the fragment's view.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SecurityVideosLoadCoroutine(
    private val fragment: FilesSecurityVideosFragment,
    private val filter : List<MediaItemWrapperUi>
) {

    suspend fun run(){
        withContext(Dispatchers.Main) { SecurityVideosShowDialogCoroutine(fragment) }
        // The deletions run on the IO dispatcher, and the refresh waits until all of them end.
        withContext(Dispatchers.IO) { SecurityVideosFilterCoroutine(filter,fragment).run() }
        // The refresh must run on the main dispatcher because it touches views.
        withContext(Dispatchers.Main) { SecurityVideosRefreshCoroutine(fragment).run() }
    }
}
