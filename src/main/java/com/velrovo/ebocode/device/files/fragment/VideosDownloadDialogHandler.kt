/*
 * Dismisses the progress dialog when its callback fires, then starts the download with a
 * FilesVideosDismissCallback. The loading view is shown only if startDownload returns true.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class VideosDownloadDialogHandler(private val fragment: FilesVideosFragment) :
    (ProgressDialog) -> Unit {
    override fun invoke(fileDownDialog: ProgressDialog) {
        fileDownDialog.dismiss()
        if (fragment.viewModel.startDownload(FilesVideosDismissCallback(fragment))) {
            fragment.loadingView.show()
        }
    }
}
