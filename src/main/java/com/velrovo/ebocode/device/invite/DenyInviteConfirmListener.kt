/*
 * Handles the answer from the deny-invite confirmation dialog: the dialog closes on either answer,
 * and only a confirmation starts the deny request for the member.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.device.invite.viewModel.InviteDetailViewModel
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

class DenyInviteConfirmListener(
    private val host: InviteDetailAct,
    private val member: InviteItemMember
) : Function2<InviteConfirmDialog, Boolean, Unit> {
    override fun invoke(dialog: InviteConfirmDialog, isConfirm: Boolean) {
        dialog.dismiss()
        if (isConfirm) {
            val id = member.id
            host.loadingDialog.show()
            val viewModel: InviteDetailViewModel = host.viewModel
            // The loading dialog is shown before the request so it is already up while it runs;
            // the callback is built with tag 2 for this flow.
            viewModel.denyInvite(id, InviteDetailCallback(host, 2))
        }
    }
}
