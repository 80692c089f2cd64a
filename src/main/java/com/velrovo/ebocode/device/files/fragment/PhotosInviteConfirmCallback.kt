/*
 * Handles the answer from an invite confirm dialog: the dialog is closed in every case, and a true
 * answer deletes the given items through the view model. The delete is passed a
 * PhotoItemChangeHandler bound to the fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class PhotosInviteConfirmCallback(private val fragment: FilesPhotosFragment, private val filter: List<MediaItemWrapper>) :
    (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, b: Boolean) {
        inviteConfirmDialog.dismiss()
        if (b) {
            val success = fragment.viewModel.deleteFiles(filter, PhotoItemChangeHandler(fragment))
            // The popup appears only when deleteFiles reports success; a false result leaves the
            // screen as it is.
            if (success) {
                fragment.popupView.show()
            }
        }
    }
}
