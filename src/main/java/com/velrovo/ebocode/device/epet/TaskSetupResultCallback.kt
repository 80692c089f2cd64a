/*
 * Dismisses the loading dialog after a task save and shows a setup-failed toast only when the
 * result is false.
 */
package com.velrovo.ebocode.device.epet

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class TaskSetupResultCallback(private val activity: ElectronicPetTaskListAct) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.loadingDialog.dismiss()
        if (!p1) {
            ToastUtils.showToast(R.string.txt_setup_failed)
        }
    }
}
