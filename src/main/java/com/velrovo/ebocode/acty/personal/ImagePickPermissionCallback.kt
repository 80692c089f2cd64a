/*
 * Acts on a permission result. When everything is granted it opens ChooseImageActivity in
 * single-choice mode for a result with request code 103; otherwise it shows a toast asking for the
 * permission.
 */
package com.velrovo.ebocode.acty.personal

import android.content.Intent
import com.velrovo.ebocode.custom.view.ChooseMedia.ChooseImageActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class ImagePickPermissionCallback(private val activity: FeedBackAct) : (Boolean) -> Unit {
    override fun invoke(allGranted: Boolean) {
        if (allGranted) {
            val intent = Intent(activity, ChooseImageActivity::class.java)
            intent.putExtra("showVideo", 2)
            intent.putExtra("singleChoose", true)
            activity.startActivityForResult(intent, 103)
        } else {
            ToastUtils.showToast(R.string.txt_need_permission_tips)
        }
    }
}
