/*
 * Handles the confirmation answer: the dialog closes either way, and only a positive answer starts
 * downloadSelected.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

class HomeRobotInviteConfirmCallback(private val fragment: FilesHomeRobotFragment, private val filter: List<MediaItemWrapper>): Function2<InviteConfirmDialog, Boolean, Unit> {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, positive: Boolean) {
        inviteConfirmDialog.dismiss()
        if (positive){
            // downloadSelected reports each item's progress to HomeRobotItemCallback; the loading
            // view shows only when it returns true.
            if(fragment.viewModel.downloadSelected(filter, HomeRobotItemCallback(fragment))) fragment.customView.show()
        }
    }
}
