/*
 * Receives a codec result. It always hides the loading dialog, and shows a failure toast unless
 * the second argument is 1.
 */
package com.velrovo.ebocode.device.settings

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class VideoCodingFailureListener(
    private val activity: EboSettingActivity
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        activity.loadingDialog.dismiss()
        if (p2 != 1) {
            ToastUtils.showToast(R.string.txt_video_coding_change_failure)
        }
    }
}
