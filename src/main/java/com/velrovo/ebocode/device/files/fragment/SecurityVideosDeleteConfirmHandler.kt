/*
 * Always dismisses the dialog. On confirm, it asks the view model to delete the given files, with
 * progress going to a SecurityVideosItemUpdateHandler, and shows the custom view only if
 * deleteFiles returns true.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class SecurityVideosDeleteConfirmHandler(
    private val fragment: FilesSecurityVideosFragment,
    private val filter: List<MediaItemWrapper>,
) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(dialog: InviteConfirmDialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm && fragment.viewModel.deleteFiles(filter, SecurityVideosItemUpdateHandler(fragment))) {
            fragment.customView.show()
        }
    }
}
