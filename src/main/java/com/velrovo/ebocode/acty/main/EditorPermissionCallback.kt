/*
 * Opens the editor screen once permission is granted, and otherwise shows a toast asking for the
 * permission.
 */
package com.velrovo.ebocode.acty.main

import com.velrovo.ebocode.acty.main.editor.EditorActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class EditorPermissionCallback(
    private val activity: MainActivityKt
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.startActivity(android.content.Intent(activity, EditorActivity::class.java))
        } else {
            ToastUtils.showToast(R.string.txt_need_permission_tips)
        }
    }
}
