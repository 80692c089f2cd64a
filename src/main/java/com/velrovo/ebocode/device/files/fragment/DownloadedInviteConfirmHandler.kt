/*
 * The confirm dialog is always dismissed. On confirm, filterDownloadedFiles runs on a mutable copy
 * of the given rows, in a coroutine that is cancelled when the fragment's lifecycle is destroyed.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.launch

class DownloadedInviteConfirmHandler(
    private val fragment: FilesHomeDownLoadedFragment,
    private val filter: List<MediaItemWrapperUi>,
) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(dialog: InviteConfirmDialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) {
            fragment.lifecycleScope.launch { filterDownloadedFiles(fragment, filter.toMutableList()) }
        }
    }
}
