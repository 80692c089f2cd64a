package com.velrovo.ebocode.device.files.fragment

import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import kotlinx.coroutines.launch

/**
 * Dismisses the confirm dialog and, when confirmed, handles the filtered items in the fragment's lifecycle scope.
 */
internal class SecurityVideosInviteConfirmCallback(
    private val fragment: FilesSecurityVideosFragment,
    private val filter: MutableList<MediaItemWrapperUi>,
) : Function2<InviteConfirmDialog, Boolean, Unit> {
    override fun invoke(dialog: InviteConfirmDialog, data: Boolean) {
        // The dialog is dismissed on either answer; the filter is loaded only when data is true,
        // in a scope cancelled with the fragment's lifecycle.
        dialog.dismiss()
        if (data) {
            fragment.lifecycleScope.launch { SecurityVideosLoadCoroutine(fragment, filter).run() }
        }
    }
}
