/*
 * Collects the selected wrappers from the robot fragment's display rows and clears the selection.
 * If any were selected, it shows a confirm dialog whose callback gets those items for deletion.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import com.zenlero.ebo.intl.R

class DeleteRobotSelectedFilesAction(
    private val receiver: FilesHomeRobotFragment,
) : () -> Unit {
    override fun invoke() {
        val selectItems = receiver.displayItems
            .filter { it: MediaItemWrapperUi -> it.mediaItemWrapper?.controlState?.selected == true }
            .map { it.mediaItemWrapper as MediaItemWrapper }
        // The items are already copied into selectItems, so clearing here loses none of them. The
        // selection stays cleared even if the dialog is later cancelled.
        receiver.clearSelection()
        if (selectItems.isNotEmpty()) {
            val dialog = InviteConfirmDialog(receiver.requireContext())
            dialog.setMessage(receiver.getString(R.string.txt_delete_robot_file_msg))
            dialog.callback = HomeRobotInviteConfirmCallback(receiver, selectItems)
            dialog.show()
        }
    }
}
