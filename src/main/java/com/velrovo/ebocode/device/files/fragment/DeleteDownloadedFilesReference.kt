/*
 * Handles a delete request on the downloaded-files screen. It collects the selected items and
 * clears the selection, then asks for confirmation before handing the list to
 * DownloadedInviteConfirmHandler.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R

class DeleteDownloadedFilesReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // Any other receiver type fails here with ClassCastException.
        val fragment = receiver as FilesHomeDownLoadedFragment
        val list = fragment.displayItems.filter { it.mediaItemWrapper?.controlState?.selected == true }
        // The filtered list is taken before clearSelection runs; an empty one skips the dialog.
        fragment.clearSelection()
        if (list.isNotEmpty()) {
            val dialog = InviteConfirmDialog(fragment.requireContext())
            dialog.setMessage(fragment.getString(R.string.txt_delete_app_local_file_msg))
            dialog.callback = DownloadedInviteConfirmHandler(fragment, list)
            dialog.show()
        }
    }
}
