/*
 * Fills the task list activity's item views from the task bean held in the pair's second value.
 * The first value is never read.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.custom.view.SecuritySwitchCompat
import com.zenlero.ebo.intl.R

internal class ElectronicPetTaskItemBinder(private val activity: ElectronicPetTaskListAct) : (Pair<*, ElectronicTimeBean>) -> Unit {
    override fun invoke(stringPair: Pair<*, ElectronicTimeBean>) {
        activity.run {
            // Mode 0 shows the family label, and any other value shows the pets label.
            viewBinding.interactiveModeTv.text = if (stringPair.second.interactive_mode == 0) getString(R.string.txt_family) else getString(R.string.txt_pets)
            viewBinding.repeatTv.text = formatRepeatDays(stringPair.second.dayArrays)
            // Skill and play_time are indexes into lazily built name lists, so a value out of
            // range throws.
            viewBinding.skillTv.text = skillNamesLazy.value[stringPair.second.skill]
            viewBinding.itemSw.setChecked(stringPair.second.enable)
            viewBinding.playTimeTv.text = playTimeNamesLazy.value[stringPair.second.play_time]
        }
    }
}
