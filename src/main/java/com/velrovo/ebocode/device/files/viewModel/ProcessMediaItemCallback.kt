package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class ProcessMediaItemCallback(
    private val viewModel: BaseFilesViewModel,
    private val mediaItem: MediaItemWrapper,
    private val callback: ForwardingResultCallback
) : (Int) -> Unit {

    /**
     * Result of stopping thumbnails ignored. The download proceeds regardless.
     */
    override fun invoke(result: Int) {
        viewModel.downloadFile(mediaItem, callback)
    }
}
