/*
 * Closes the ProgressDialog it is given, then asks the fragment's view model to start a download.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog
import kotlin.jvm.internal.Lambda

class HomeDownloadedDialogHandler(
    private val fragment: FilesHomeDownLoadedFragment
) : Lambda<Unit>(1), (ProgressDialog) -> Unit {
    override fun invoke(fileDownDialog: ProgressDialog) {
        fileDownDialog.dismiss()
        // The manager dialog opens only when startDownload returns true; HomeDownloadedDismisser
        // closes it when its callback fires.
        if (fragment.viewModel.startDownload(HomeDownloadedDismisser(fragment))) {
            fragment.filesManagerDialog.show()
        }
    }
}
