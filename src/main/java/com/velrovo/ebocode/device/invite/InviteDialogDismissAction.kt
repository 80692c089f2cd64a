/*
 * When the tips dialog calls back, dismisses the dialog and then finishes the owning activity.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.dialog.invite.InviteTipsDialog

class InviteDialogDismissAction(private val owner: InviteByEboIdLevelAct) :
    (InviteTipsDialog) -> Unit {
    override fun invoke(dialog: InviteTipsDialog) {
        dialog.dismiss()
        owner.finish()
    }
}
