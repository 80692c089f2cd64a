/*
 * Handles a sensitivity save result: the loading dialog is always dismissed, success closes the
 * screen and failure shows a setup-failed toast.
 */
package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class SensitivitySaveResultHandler(private val activity: SecurityFixedSensitivityAct) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
                activity.loadingDialog.dismiss()

                if (success) {
                    activity.finish()
                } else {
                    ToastUtils.showToast(R.string.txt_setup_failed)
                }
            }
}
