/*
 * Walks the items through downloadFile one at a time. An item that returns 0 and was not yet
 * available is added to the view model. The next item is requested only while
 * viewModel.downloading stays true.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.util.Log
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref
import app.util2.Logger2

class DownloadThumbnailCallback(
    private val current: Ref.ObjectRef<MediaItemWrapper>,
    private val viewModel: BaseFilesViewModel,
    private val index: Ref.IntRef,
    private val total: Int,
    private val items: List<MediaItemWrapper>
) : ResultCallback {

    override fun onResult(result: Int) {
        if (result < 0) {
            Logger2.log(Log.ERROR, "MedialFilesViewModel", "downThumbnailList onResult:" + result + "  " + current.element.mediaItemInfo.fileName)
        }
        // A result of -1 stops the walk without advancing the index; any other negative result is
        // logged and then skipped.
        if (result == -1) {
            return
        }
        if (result == 0 && !current.element.isAvailable) {
            viewModel.addMediaItem(current.element)
        }
        index.element++
        if (index.element >= total) {
            // Clearing downloading here marks the whole list as done.
            viewModel.downloading = false
            return
        }
        current.element = items[index.element]
        // If downloading was cleared elsewhere, current has already moved on, but nothing is
        // requested.
        if (viewModel.downloading) {
            viewModel.downloadFile(current.element, this)
        }
    }
}
