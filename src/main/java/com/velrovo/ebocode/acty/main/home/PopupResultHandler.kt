/*
 * Handles a confirmation popup's answer. The popup is always dismissed first. On confirm, the
 * device's udid is stored as DeviceSettingsHelper.deviceName, and DeviceAboutAct starts with extra
 * state 1 under request code 5.
 */
package com.velrovo.ebocode.acty.main.home

import android.content.Intent
import android.widget.PopupWindow

import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.about.DeviceAboutAct

class PopupResultHandler(
    private val fragment: DeviceInfoFragment
) : (PopupWindow, Boolean) -> Unit {

    override fun invoke(popupWindow: PopupWindow, confirmed: Boolean) {
        popupWindow.dismiss()
        if (confirmed) {
            val udid = fragment.deviceWrapInfo.deviceInfo.udid
            DeviceSettingsHelper.deviceName = udid
            val intent = Intent(fragment.requireContext(), DeviceAboutAct::class.java)
            intent.putExtra("state", 1)
            fragment.startActivityForResult(intent, 5)
        }
    }
}
