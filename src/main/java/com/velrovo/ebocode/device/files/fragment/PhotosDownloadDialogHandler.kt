/*
 * Closes the progress dialog and then asks the photos view model to start a download.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

internal class PhotosDownloadDialogHandler(
    private val fragment: FilesPhotosFragment
) : (ProgressDialog) -> Unit {

    override fun invoke(fileDownDialog: ProgressDialog) {
        fileDownDialog.dismiss()
        val onFinished = PhotosDismissLambda(fragment)
        // The popup is shown only when the download starts; the lambda passed in closes it again
        // when called.
        if (fragment.viewModel.startDownload(onFinished)){
            fragment.popupView.show()
        }
    }
}
