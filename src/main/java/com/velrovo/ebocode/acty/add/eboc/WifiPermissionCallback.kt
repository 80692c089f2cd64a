/*
 * Handles a Wi-Fi permission result for SeAddSetWifiActivity. If granted, it fills the SSID field
 * with the current network name and focuses the password field. If denied, it shows a permission
 * toast.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.os.Build
import com.velrovo.ebocode.databinding.ActivityAddSe2Binding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class WifiPermissionCallback(private val activity: SeAddSetWifiActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            if (!activity.wifiViewModel.wifiManager.isWifiEnabled) {
                val model = activity.wifiViewModel
                // apps can only switch Wi-Fi on below Android 10
                val opened = if (Build.VERSION.SDK_INT < 29) {
                    model.wifiManager.setWifiEnabled(true)
                    true
                } else {
                    false
                }
                // If Wi-Fi is off on API 29 or higher, the method stops here and the fields stay
                // untouched. Below 29 it carries on whatever setWifiEnabled returned.
                if (!opened) return
            }
            val ssid = activity.wifiViewModel.getCurrentSsid()
            val binding = activity.viewBinding as ActivityAddSe2Binding
            binding.editSsid.setText(ssid)
            binding.editPassword.requestFocus()
        } else {
            ToastUtils.showToast(R.string.txt_need_permission_tips)
        }
    }
}
