/*
 * Closes the list screen's loading dialog and shows a failure toast for any nonzero result code,
 * treating 0 as success.
 */
package com.velrovo.ebocode.device.reminder

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class ReminderListDismissToastHandler(
    private val activity: ReminderListAct,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.loadingDialog.dismiss()
        if (value != 0) {
            ToastUtils.showMessage(activity.getString(R.string.txt_failed))
        }
    }
}
