/*
 * Updates the robot files screen from the device state. While the device is reconnecting, the
 * custom view is shown. Otherwise the empty text shows the robot-off message. A null state changes
 * nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.ebo.intl.R

class RobotStatusCallback(private val fragment: FilesHomeRobotFragment) : (DeviceWrapInfo?) -> Unit {
    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        if (deviceWrapInfo != null) {
            if (deviceWrapInfo.isReconnecting()) {
                fragment.customView.show()
            } else {
                fragment.viewBinding.emptyTv.setText(R.string.txt_robot_off_msg)
            }
        }
    }
}
