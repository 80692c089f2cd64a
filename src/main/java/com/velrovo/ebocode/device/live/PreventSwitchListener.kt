package com.velrovo.ebocode.device.live

import app.media2.CommonUtils

class PreventSwitchListener(private val dialog: ControlSettingDialog) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        // Mirrors the reported value on preventSwitchCompat, handing the helper
        // firstClickListener.
        CommonUtils.setCheckedSilently(dialog.mViewBinding.preventSwitchCompat, enabled, dialog.firstClickListener)
    }
}
