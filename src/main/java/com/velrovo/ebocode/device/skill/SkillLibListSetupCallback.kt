/*
 * Dismisses the list screen's loading dialog and, only when the result is false, also shows the
 * setup-failed toast.
 */
package com.velrovo.ebocode.device.skill

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class SkillLibListSetupCallback(private val act: SkillLibListAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        act.loadingDialog.dismiss()
        if (!result) {
            ToastUtils.showToast(R.string.txt_setup_failed)
        }
    }
}
