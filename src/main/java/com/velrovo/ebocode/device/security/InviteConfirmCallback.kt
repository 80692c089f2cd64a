/*
 * Handles the all-areas dialog's answer.
 */
package com.velrovo.ebocode.device.security

import android.graphics.RectF
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

class InviteConfirmCallback(private val activity: SecurityFixedAreaAct) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, confirmed: Boolean) {
        // The dialog is always closed, and a declined answer does nothing more.
        inviteConfirmDialog.dismiss()
        if (confirmed) {
            activity.loadingDialog.show()
            // The full-frame rect uses fractions, 0 to 1. When it is applied, FixedAreaAllResult
            // returns the result and closes the screen.
            activity.parametersViewModel.applyFixedRange(RectF(0f, 0f, 1f, 1f), FixedAreaAllResult(activity))
        }
    }
}
