/*
 * Runs when the download dialog calls back, closing that dialog and asking the view model to start
 * the download.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class SecurityVideosDownloadCallback(private val fragment: FilesSecurityVideosFragment) :
    Function1<ProgressDialog, Unit> {
    override fun invoke(fileDownDialog: ProgressDialog) {
        fileDownDialog.dismiss()
        // The custom view is shown only if startDownload returns true.
        if (fragment.viewModel.startDownload(SecurityVideosDismisser(fragment))) {
            fragment.customView.show()
        }
    }
}
