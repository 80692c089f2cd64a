/*
 * Handles the answer from an invite confirm dialog for videos: the dialog is closed in every case,
 * and only a true answer starts the work. That work runs in the fragment's lifecycleScope, so it
 * is cancelled when the fragment's lifecycle is destroyed.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideosInviteConfirmCallback(
    private val fragment: FilesVideosFragment,
    private val filter: List<MediaItemWrapperUi>
) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, b: Boolean) {
        inviteConfirmDialog.dismiss()
        if (b) {
            // The three steps run strictly in order. The dialog is shown on Main, videoListLoader
            // runs on IO, and the progress is dismissed on Main. If the loader throws,
            // dismissProgress is not reached.
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    showVideosDialog(fragment)
                }
                withContext(Dispatchers.IO) {
                    videoListLoader(filter, fragment)
                }
                withContext(Dispatchers.Main) {
                    fragment.dismissProgress()
                }
            }
        }
    }
}
