package com.velrovo.ebocode.device.files.fragment

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

//ftp连接结果
class FtpConnectionResultCallback(private val fragment: FilesSecurityVideosFragment): Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        // Only -2 counts as failure: both of the fragment's dialogs close and a failure toast
        // shows; any other code, null included, is ignored.
        if(p1 == -2){//failure
            fragment.customView.dismiss()
            fragment.dialog.dismiss()
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
        }
    }
}
