/*
 * Handles the result of saving a skill. It always dismisses the loading dialog, then shows a toast
 * for success or failure.
 */
package com.velrovo.ebocode.device.skill

import android.content.Intent
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class SettingSaveResultCallback(private val act: SkillLibSettingAct):(Boolean) -> Unit
{
    override fun invoke(isSettingSuccess: Boolean) {
        act.loadingDialog.dismiss()
        if (isSettingSuccess) {
            ToastUtils.showToast(R.string.txt_saved_successfully)
            // A new skill just closes the screen. An edit also opens SkillLibListAct and passes
            // the skill's subtype as the "skillType" extra.
            if (act.isAdd) {
                act.finish()
            } else {
                act.finishAfterTransition()
                val intent = Intent(act, SkillLibListAct::class.java)
                intent.putExtra("skillType", act.skillObject.subtype)
                act.startActivity(intent)
            }
        } else {
            ToastUtils.showToast(R.string.txt_setup_failed)
        }
    }
}
