/*
 * Builds the robot screen's progress dialog, which back and outside touches cannot cancel, and
 * wires its callback to start the download.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class RobotDownloadDialogFactory(
    private val fragment: FilesHomeRobotFragment
) : () -> ProgressDialog {

    override fun invoke(): ProgressDialog {
        val context = fragment.requireContext()
        val progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.callback = RobotDownloadDialogFactory4(fragment)
        return progressDialog
    }
}
