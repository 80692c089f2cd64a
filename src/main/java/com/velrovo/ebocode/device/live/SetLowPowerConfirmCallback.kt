/*
 * Handles the answer from the low-power confirm dialog: the dialog is always closed, and only on
 * confirmation a MAVLink CommandMini is sent through the live view model.
 */
package com.velrovo.ebocode.device.live

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import mavlink.messages.CommandMini

internal class SetLowPowerConfirmCallback(
    private val activity: DeviceLiveActivity,
) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(dialog: InviteConfirmDialog, shouldConfirm: Boolean) {
        dialog.dismiss()
        if (shouldConfirm) {
            val viewModel = activity.liveViewModel
            val command = CommandMini().apply {
                this.command = 40104
                target_component = 3
                target_system = 1
            }
            val packet = command.pack()
            // The packed message is encoded with encodePacket and sent on the view model's current
            // port.
            viewModel.sendPacket(viewModel.port, packet.encodePacket())
        }
    }
}
