/*
 * Closes the setting screen's loading dialog, then finishes the screen on result 0 or shows a
 * failure toast for any other code.
 */
package com.velrovo.ebocode.device.reminder

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class ReminderSettingFinishHandler(
    private val activity: ReminderSettingAct,
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        activity.loadingDialog.dismiss()
        if (result == 0) {
            activity.finish()
        } else {
            ToastUtils.showMessage(activity.getString(R.string.txt_failed))
        }
    }
}
