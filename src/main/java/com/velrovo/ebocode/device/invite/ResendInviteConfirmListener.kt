/*
 * Handles the resend-invite confirmation: the dialog closes on either answer, and only a
 * confirmation shows the loading dialog and asks the view model to resend the invite.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.device.invite.viewModel.InviteDetailViewModel
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

class ResendInviteConfirmListener(
    private val host: InviteDetailAct,
    private val id: Int
) : Function2<InviteConfirmDialog, Boolean, Unit> {
    override fun invoke(dialog: InviteConfirmDialog, isConfirm: Boolean) {
        dialog.dismiss()
        if (isConfirm) {
            host.loadingDialog.show()
            val viewModel: InviteDetailViewModel = host.viewModel
            // The callback for the resend flow is built with tag 3, while the deny flow uses 2.
            viewModel.resendInvite(id, InviteDetailCallback(host, 3))
        }
    }
}
