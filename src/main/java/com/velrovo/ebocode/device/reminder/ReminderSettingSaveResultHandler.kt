/*
 * Dismisses the loading dialog, then on result 0 toasts that the save succeeded and closes the
 * screen; any nonzero code toasts a failure and the screen stays.
 */
package com.velrovo.ebocode.device.reminder

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class ReminderSettingSaveResultHandler(
    private val activity: ReminderSettingAct,
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        activity.loadingDialog.dismiss()
        if (result == 0) {
            ToastUtils.showMessage(activity.getString(R.string.txt_saved_successfully))
            activity.finish()
        } else {
            ToastUtils.showMessage(activity.getString(R.string.txt_failed))
        }
    }
}
