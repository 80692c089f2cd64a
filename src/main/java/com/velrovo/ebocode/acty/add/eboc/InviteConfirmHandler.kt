/*
 * Dismisses the confirm dialog on any answer, and finishes the QR code activity only when the
 * answer is checked.
 */
package com.velrovo.ebocode.acty.add.eboc

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

class InviteConfirmHandler(private val activity: SeAddQrCodeActivity) : (InviteConfirmDialog, Boolean) -> Unit {

    override fun invoke(dialog: InviteConfirmDialog, isChecked: Boolean) {
        dialog.dismiss()
        if (isChecked) {
            activity.finish()
        }
    }
}
