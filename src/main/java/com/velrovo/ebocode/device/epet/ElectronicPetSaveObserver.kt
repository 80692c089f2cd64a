/*
 * Handles a save result. The loading dialog is always dismissed, then success closes the activity
 * and failure keeps it open with a toast.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

internal class ElectronicPetSaveObserver(private val activity: ElectronicPetCustomSettingsAct) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        activity.run {
            loadingDialog.dismiss()
            if (isSaved) {
                finish()
            } else {
                ToastUtils.showToast(R.string.txt_setup_failed)
            }
        }
    }
}
