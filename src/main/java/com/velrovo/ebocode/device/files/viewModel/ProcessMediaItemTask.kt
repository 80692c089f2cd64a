/*
 * Downloads one media item. Thumbnail downloading is stopped first, and then
 * ProcessMediaItemCallback fetches the item, using a ForwardingResultCallback built from the view
 * model and back.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class ProcessMediaItemTask(
    private val viewModel: BaseFilesViewModel,
    private val back: (Int) -> Unit,
    private val mediaItemWrapper: MediaItemWrapper
) {
    fun run() {
        val callback = ForwardingResultCallback(viewModel, back)
        viewModel.stopDownThumbnailList(ProcessMediaItemCallback(viewModel, mediaItemWrapper, callback))
    }
}
