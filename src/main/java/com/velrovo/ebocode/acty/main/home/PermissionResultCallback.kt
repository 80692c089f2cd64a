/*
 * Routes a permission result: when granted, it opens the device files through the fragment; when
 * denied, it shows the need-permission toast instead.
 */
package com.velrovo.ebocode.acty.main.home

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

internal class PermissionResultCallback(
    private val fragment: DeviceInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            fragment.openDeviceFiles()
        } else {
            ToastUtils.showToast(R.string.txt_need_permission_tips)
        }
    }
}
