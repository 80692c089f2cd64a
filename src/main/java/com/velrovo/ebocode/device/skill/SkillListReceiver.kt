/*
 * Takes a loaded skill list, dismisses the loading dialog, then stores the list in the activity's
 * itemList.
 */
package com.velrovo.ebocode.device.skill

class SkillListReceiver(private val act: SkillLibAct) : (List<SkillLibObject>) -> Unit {
    override fun invoke(list: List<SkillLibObject>) {
        act.loadingDialog.dismiss()
        act.itemList = list
    }
}
