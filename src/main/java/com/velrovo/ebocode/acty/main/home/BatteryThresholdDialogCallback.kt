/*
 * When the reported value is 3 or more, this resets the device's connect-fail count to 0 and shows
 * a ConnectFailedTipsDialog wired to ConfirmDialogCallback; smaller values do nothing.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.dialog.ConnectFailedTipsDialog

internal class BatteryThresholdDialogCallback(
    private val fragment: DeviceInfoFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value >= 3) {
            fragment.deviceWrapInfo.status.setConnectFailCount(0)
            ConnectFailedTipsDialog(fragment.requireContext()).apply {
                callback = ConfirmDialogCallback(fragment)
                show()
            }
        }
    }
}
