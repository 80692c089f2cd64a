/*
 * Applies a freshly loaded skill list to SkillLibListAct. It closes the loading dialog, fills
 * act.skillList, toggles the add and empty layouts, and redraws the whole RecyclerView.
 */
package com.velrovo.ebocode.device.skill

import android.view.View
import util.DelayUtils

class SkillLibListLoadCallback(private val act: SkillLibListAct) : (MutableList<SkillLibObject>) -> Unit {
    override fun invoke(list: MutableList<SkillLibObject>) {
        act.loadingDialog.dismiss()
        // With skillType -1, the list passed in is shown. It is first trimmed by a predicate that
        // depends on the language type.
        if (act.skillType == -1) {
            if(DelayUtils.getLanguageType(act)==2
                ||DelayUtils.getLanguageType(act)==10) {
                list.removeAll(EveryDaySkillPredicate)
            }else {
                list.removeAll(NoRepeatSkillPredicate)
            }
            act.skillList.clear()
            act.skillList.addAll(list)
            act.viewBinding.addLayout.visibility = View.GONE
        } else {
            // Any other skillType ignores the passed list and filters viewModel.skillList by
            // subtype.
            val result = act.viewModel.skillList.filter { it.subtype == act.skillType }
            act.skillList.clear()
            act.skillList.addAll(result)
            // The add button shows while fewer than two skills of this type exist. For example,
            // one match shows it, and two hide it.
            if (act.skillType != -1 && act.skillList.size < 2) {
                act.viewBinding.addLayout.visibility = View.VISIBLE
            } else {
                act.viewBinding.addLayout.visibility = View.GONE
            }
        }
        act.viewBinding.emptyLayout.visibility = if(act.skillList.isEmpty()) View.VISIBLE else View.GONE
        act.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
