package com.velrovo.ebocode.acty.add.eboc

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R

/**
 * Each call builds a new quit-adding confirm dialog, whose InviteConfirmHandler finishes the QR
 * code activity on a checked answer.
 */
class QuitAddDialogProvider(private val activity: SeAddQrCodeActivity) : () -> InviteConfirmDialog {

    override fun invoke(): InviteConfirmDialog {
        return InviteConfirmDialog(activity).apply {
            setMessage(activity.getString(R.string.txt_quit_add_device_alert))
            callback = InviteConfirmHandler(activity)
        }
    }
}
