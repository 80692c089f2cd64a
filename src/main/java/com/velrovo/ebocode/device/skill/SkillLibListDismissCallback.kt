/*
 * Dismisses the list screen's loading dialog, whatever the result flag says.
 */
package com.velrovo.ebocode.device.skill

class SkillLibListDismissCallback(private val act: SkillLibListAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        act.loadingDialog.dismiss()
    }
}
