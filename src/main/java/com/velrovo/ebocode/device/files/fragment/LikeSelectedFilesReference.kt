/*
 * Marks each selected item in mediaItems as downloaded through the view model, then clears the
 * fragment's selection.
 */
package com.velrovo.ebocode.device.files.fragment

class LikeSelectedFilesReference(
    private val receiver: FilesHomeDownLoadedFragment
) : (() -> Unit) {
    override fun invoke() {
        receiver.mediaItems.filter { it.controlState.selected }.forEach {
            receiver.viewModel.markDownloaded(it)
        }
        receiver.clearSelection()
    }
}
