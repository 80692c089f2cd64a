/*
 * Handles the result of a setting request. It always dismisses the loading dialog first, then
 * shows a failure toast, or finishes the activity on success.
 */
package com.velrovo.ebocode.device.skill

import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class SettingFailureCallback(private val act: SkillLibSettingAct):
    (Boolean) -> Unit {
    override fun invoke(isSettingSuccess: Boolean) {
        act.loadingDialog.dismiss()
        if (!isSettingSuccess) {
            ToastUtils.showToast(R.string.txt_setup_failed)
        } else {
            act.finish()
        }
    }
}
