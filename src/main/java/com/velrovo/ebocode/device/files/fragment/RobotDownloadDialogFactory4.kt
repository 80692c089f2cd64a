package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class RobotDownloadDialogFactory4(
    private val fragment: FilesHomeRobotFragment
) : (ProgressDialog) -> Unit {

    override fun invoke(fileDownDialog: ProgressDialog) {
        fileDownDialog.dismiss()
        // The progress dialog is already gone; the loading view shows until the transfer has
        // stopped (DismissRobotDialogCallback), and only when startDownload returns true.
        if (fragment.viewModel.startDownload(DismissRobotDialogCallback(fragment))) {
            fragment.customView.show()
        }
    }
}
