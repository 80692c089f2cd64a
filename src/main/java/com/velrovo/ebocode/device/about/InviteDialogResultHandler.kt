/*
 * Reacts to the rename input dialog: cancel closes it, and confirm with text sends the new name to
 * the server.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.dialog.invite.InputDialog
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class InviteDialogResultHandler(private val activity: DeviceAboutAct) : (InputDialog, Boolean, String) -> Unit {
    override fun invoke(inviteConfirmDialog: InputDialog, confirm: Boolean, str: String) {
        if (confirm) {
            // Empty input keeps the dialog open after the toast.
            if (str.isEmpty()) {
                ToastUtils.showToast(R.string.txt_please_input_correct_nickname)
                return
            }
            activity.loadingDialog.show()
            // deviceInfo must be set by now, or !! throws NullPointerException.
            val robotId = activity.reportViewModel.deviceInfo!!.robotId
            // DeviceNameChangeCallback closes the loading dialog shown above once it is called.
            ServerApi.changeRobotName(
                robotId, str,
                DeviceAboutChangeRobotNameCallback(DeviceNameChangeCallback(activity, str, inviteConfirmDialog))
            )
        } else {
            inviteConfirmDialog.dismiss()
        }
    }
}
