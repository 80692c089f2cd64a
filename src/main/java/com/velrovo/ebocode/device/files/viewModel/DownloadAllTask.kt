/*
 * Starts a download of every item in filter. index and current are shared refs that
 * DownloadAllCallback reads and advances. The first fetch begins only after stopDownThumbnailList
 * calls ProcessCurrentItemCallback.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref

class DownloadAllTask(
    private val filter: List<MediaItemWrapper>,
    private val viewModel: BaseFilesViewModel,
    private val callback: (Pair<Int, MediaItemWrapper?>) -> Unit
) {
    fun run() {
        val index = Ref.IntRef()
        val current = Ref.ObjectRef<MediaItemWrapper>()
        // filter must not be empty, because index starts at 0 and filter[0] is read directly.
        current.element = filter[index.element]
        val allCallback = DownloadAllCallback(filter.size, viewModel, filter, callback, index, current)
        viewModel.stopDownThumbnailList(ProcessCurrentItemCallback(viewModel, current, allCallback))
    }
}
