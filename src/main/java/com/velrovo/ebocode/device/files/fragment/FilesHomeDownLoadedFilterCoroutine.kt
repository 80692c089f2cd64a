package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the dialog on the main thread, filters the items on IO, then dismisses on the main thread.
 */
internal suspend fun filterDownloadedFiles(fragment: FilesHomeDownLoadedFragment, filter: MutableList<MediaItemWrapperUi?>) {
    // Steps run strictly in order: show on Main, filter on IO, dismiss on Main. An exception while
    // filtering skips the dismiss.
    withContext(Dispatchers.Main) {
        fragment.showDownloadedDialog()
    }
    withContext(Dispatchers.IO) {
        DownLoadedFilterCoroutine(filter.filterNotNull(), fragment).run()
    }
    withContext(Dispatchers.Main) {
        dismissDownloaded(fragment)
    }
}
