/*
 * Closes the progress dialog and starts the download, showing the fragment's dialog only when
 * startDownload returns true.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class LikesDeleteCallback(
    private val fragment: FilesHomeLikesFragment
) : (ProgressDialog) -> Unit {

    override fun invoke(fileDownDialog: ProgressDialog) {
        fileDownDialog.dismiss()
        // The LikesDismissAction passed here is what later hides that dialog.
        if (fragment.viewModel.startDownload(LikesDismissAction(fragment))) {
            fragment.dialog.show()
        }
    }
}
