/*
 * Turns an integer feedback-upload result into UI on FeedBackAct: the loading dialog is always
 * dismissed, then 0, 2 and 1 each show their own toast, and only 0 also finishes the activity; any
 * other value shows nothing.
 */
package com.velrovo.ebocode.acty.personal

import androidx.lifecycle.lifecycleScope
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FeedBackResultHandler(val activity: FeedBackAct) : Function1<Int, Unit> {


    override fun invoke(result: Int) {
        activity.loadingDialog.dismiss()
        if (result == 0) {
            ToastUtils.showToast(R.string.txt_thank_you_for_feedback)//提交成功，谢谢您的反馈
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.finish()
            }
        } else if (result == 2) {
            ToastUtils.showToast(R.string.txt_server_error)  //服务器有问题，请稍后再试
        } else if (result == 1) {
            ToastUtils.showToast(R.string.txt_upload_failed)   //上传失败
        }

    }

}
