/*
 * Always dismisses the connection-failed dialog, and when the flag is true it simulates a click on
 * the fragment's reconnect text to reuse that view's click handling.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.dialog.ConnectFailedTipsDialog

class ConfirmDialogCallback(private val deviceInfoFragment: DeviceInfoFragment):Function2<ConnectFailedTipsDialog, Boolean, Unit> {
    override fun invoke(dialog: ConnectFailedTipsDialog, isConnected: Boolean) {
        dialog.dismiss()
        if (isConnected) deviceInfoFragment.viewBinding.reconnectTv.performClick()
    }
}
