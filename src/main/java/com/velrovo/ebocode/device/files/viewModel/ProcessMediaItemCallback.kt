package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class ProcessMediaItemCallback(
    private val viewModel: BaseFilesViewModel,
    private val mediaItem: MediaItemWrapper,
    private val callback: ForwardingResultCallback
) : (Int) -> Unit {

    /**
     * Result of stopping thumbnails ignored. The download proceeds regardless; a finished file
     * joins the downloaded list, as in DownloadAllCallback.
     */
    override fun invoke(result: Int) {
        BaseFilesViewModel.fetchFileByPath(viewModel, mediaItem, callback)
    }
}
