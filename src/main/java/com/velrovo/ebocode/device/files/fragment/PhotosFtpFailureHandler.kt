/*
 * Acts only on a result of -2: it dismisses the popup and the dialog, then shows the FTP
 * connection failure toast. Null and every other code are ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class PhotosFtpFailureHandler(
    private val fragment: FilesPhotosFragment,
) : Function1<Int?, Unit> {
    override fun invoke(result: Int?) {
        if (result != null && result == -2) {
            fragment.popupView.dismiss()
            fragment.dialog.dismiss()
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
        }
    }
}
