/*
 * Handles the confirm dialog's answer. The dialog is always dismissed, and only a confirm shows
 * loading and starts the log upload.
 */
package com.velrovo.ebocode.device.report

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

class InviteConfirmHandler(
    private val activity: EboReportActivity
) : (InviteConfirmDialog, Boolean) -> Unit {

    override fun invoke(dialog: InviteConfirmDialog, confirmed: Boolean) {
        dialog.dismiss()
        if (confirmed) {
            activity.loadingDialog.show()
            activity.reportViewModel.uploadLog2Server()
        }
    }
}
