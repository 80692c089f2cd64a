/*
 * Handles the invite confirmation result by always dismissing the dialog. On confirm, it asks the
 * view model to download the filtered items and shows the loading view only when downloadSelected
 * reports true.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog

class InviteConfirmResultHandler(val fragment: FilesVideosFragment, val filter: List<MediaItemWrapper>) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(dialog: InviteConfirmDialog, isConfirm: Boolean) {
        dialog.dismiss()
        if (isConfirm) {
            if (fragment.viewModel.downloadSelected(filter, VideosItemActionCallback(fragment))) {
                fragment.loadingView.show()
            }
        }
    }
}
