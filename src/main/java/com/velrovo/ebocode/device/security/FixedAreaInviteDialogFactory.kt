/*
 * Builds the confirm dialog that offers to select all areas by default. The dialog's answer is
 * handled by InviteConfirmCallback.
 */
package com.velrovo.ebocode.device.security

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R

class FixedAreaInviteDialogFactory(private val activity: SecurityFixedAreaAct) : () -> InviteConfirmDialog {
    override fun invoke() = InviteConfirmDialog(activity).apply { setMessage(activity.getString(R.string.txt_select_all_areas_by_default)); callback = InviteConfirmCallback(activity) }
}
