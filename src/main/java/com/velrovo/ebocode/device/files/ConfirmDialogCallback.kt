/*
 * Closes the confirm dialog on every answer, and only a confirmed answer (true) finishes
 * DeviceFilesDetailActivity with a true result.
 */
package com.velrovo.ebocode.device.files

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

// 文件用途：确认弹窗的回调，先关闭弹窗，result 为 true 时调用 finishWithResult(true)
class ConfirmDialogCallback(private val activity: DeviceFilesDetailActivity) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, result: Boolean) {
        inviteConfirmDialog.dismiss()
        if (result) {
            activity.finishWithResult(true)
        }
    }
}
