/*
 * Handles the invite confirmation result, closing the dialog either way and, only on confirmation,
 * running three steps in order: a dialog step on Main, processing of the selected photos on IO,
 * then a completion step on Main.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotosInviteConfirmCallback2(
    private val fragment: FilesPhotosFragment,
    private val filter: List<MediaItemWrapperUi>
) : (InviteConfirmDialog, Boolean) -> Unit {

    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, confirmed: Boolean) {
        inviteConfirmDialog.dismiss()
        if (confirmed) {
            // lifecycleScope cancels this job when the fragment is destroyed, so later steps may
            // not run.
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.Main) { PhotosDialogCoroutine(fragment).run() }
                withContext(Dispatchers.IO) { ProcessPhotosSelectionTask(filter, fragment)() }
                withContext(Dispatchers.Main) { PhotosDeleteCompleteTask(fragment)() }
            }
        }
    }
}
