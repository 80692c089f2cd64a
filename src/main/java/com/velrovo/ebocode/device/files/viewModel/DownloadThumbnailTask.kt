/*
 * Starts the item-by-item walk by requesting filter[0]; DownloadThumbnailCallback shares index and
 * current and requests each following item. filter must not be empty.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref

class DownloadThumbnailTask(
    private val filter: List<MediaItemWrapper>,
    private val viewModel: BaseFilesViewModel
) {
    fun run() {
        val index = Ref.IntRef()
        val current = Ref.ObjectRef<MediaItemWrapper>()
        current.element = filter[index.element]
        val callback = DownloadThumbnailCallback(current, viewModel, index, filter.size, filter)
        viewModel.downloadFile(current.element, callback)
    }
}
