/*
 * Maps an FTP status onto the robot files screen. Status 1 shows the custom view. -2 and -3 close
 * both the custom view and the dialog and show a toast, the -3 one for the long duration. Null and
 * any other value leave the screen unchanged.
 */
package com.velrovo.ebocode.device.files.fragment

import android.widget.Toast
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class RobotFtpResultCallback(private val fragment: FilesHomeRobotFragment) : (Int?) -> Unit {
    override fun invoke(ftpStatus: Int?) {
        // -2: FTP connection failure, -3: no SD card
        if (ftpStatus == 1) {
            fragment.customView.show()
        } else if (ftpStatus == -2) {
            fragment.customView.dismiss()
            fragment.dialog.dismiss()
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
        } else if (ftpStatus == -3) {
            fragment.customView.dismiss()
            fragment.dialog.dismiss()
            ToastUtils.showToast(R.string.txt_no_sd_card, Toast.LENGTH_LONG)
        }
    }
}
