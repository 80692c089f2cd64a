package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

internal class ElectronicPetSettingsSaveCallback(private val activity: ElectronicPetSettingsAct) : (Boolean) -> Unit {
    /**
     * Hides the loading dialog, then closes the settings screen only when saving succeeded; on
     * failure it stays open and shows a toast.
     */
    override fun invoke(flag: Boolean) {
        activity.loadingDialog.dismiss()
        if (flag) {
            activity.finishAfterTransition()
        } else {
            ToastUtils.showToast(R.string.txt_setup_failed)
        }
    }
}
