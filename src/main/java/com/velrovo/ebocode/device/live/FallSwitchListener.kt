/*
 * Sets the fall switch's checked state through setCheckedSilently, passing the dialog's
 * secondClickListener along with it.
 */
package com.velrovo.ebocode.device.live

import app.media2.CommonUtils

class FallSwitchListener(private val dialog: ControlSettingDialog) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        CommonUtils.setCheckedSilently(dialog.mViewBinding.fallSwitchCompat, enabled, dialog.secondClickListener)
    }
}
