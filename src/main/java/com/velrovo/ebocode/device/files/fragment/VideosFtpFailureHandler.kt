/*
 * Reacts only to code -2 by closing the loading view and delete dialog and showing an FTP failure
 * toast; null and all other codes are ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlin.jvm.internal.Lambda

class VideosFtpFailureHandler(
    private val fragment: FilesVideosFragment
) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // -2 signals that the FTP connection failed
        if (code != null && code == -2) {
            fragment.loadingView.dismiss()
            fragment.deleteDialog.dismiss()
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
        }
    }
}
