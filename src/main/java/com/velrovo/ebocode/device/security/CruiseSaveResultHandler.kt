/*
 * Handles the result of a cruise save: it always dismisses the activity's loading dialog, and
 * shows a setup-failed toast only when the result is false.
 */
package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class CruiseSaveResultHandler(private val activity: SecurityCruiseAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
                activity.loadingDialog.dismiss()

                if (!result) {
                    ToastUtils.showToast(R.string.txt_setup_failed)
                }
            }
}
