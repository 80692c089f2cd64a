/*
 * Deletes the given videos on the IO dispatcher, with the fragment's dialog shown on the main
 * thread before and dismissed after.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilesVideosFilterCoroutine(private val fragment: FilesVideosFragment, private val filter: List<MediaItemWrapperUi>) {

    suspend operator fun invoke(){
        withContext(Dispatchers.Main) { showVideosDialog(fragment) }
        // The dismiss step starts only after deleteVideos returns.
        withContext(Dispatchers.IO) { deleteVideos(filter, fragment) }
        withContext(Dispatchers.Main) { dismissVideosDialog(fragment) }
    }
}
