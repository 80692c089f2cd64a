/*
 * Applies a received timed-task bean to the settings screen. It closes the period time dialog,
 * sets the interactive mode, updates the switches, attaches the row click handlers, and fills the
 * repeat-days, skill, audio-effect and play-times labels. Only the pair's second value is used.
 */
package com.velrovo.ebocode.device.epet

import app.media2.CommonUtils
import kotlin.jvm.internal.Lambda

class SettingsUpdateHandler(
    private val activity: ElectronicPetSettingsAct
) : Lambda<Unit>(1), (Pair<*, ElectronicTimeBean>) -> Unit {
    override fun invoke(pair: Pair<*, ElectronicTimeBean>) {
        activity.periodTimeDialog.dismiss()
        activity.setInteractiveMode(pair.second.interactive_mode)
        CommonUtils.setCheckedSilently(activity.mViewBinding.wakeUpSwitch, pair.second.enable, activity.activityCallbackHelper)
        activity.mViewBinding.activeInteractionSwitch.isChecked = pair.second.active_interaction
        activity.mViewBinding.activeInteractionRow.setOnClickListener(SettingsToggleClickListener(activity, 2))
        activity.mViewBinding.playTogetherSwitch.isChecked = pair.second.play_together
        activity.mViewBinding.playTogetherRow.setOnClickListener(SettingsToggleClickListener(activity, 3))

        activity.mViewBinding.repeatDaysText.text = activity.formatRepeatDays(pair.second)
        // skill, play_time and play_times serve directly as list indexes, so a value outside a
        // list's range throws.
        activity.mViewBinding.skillText.text = activity.skillNamesLazy.value[pair.second.skill]
        activity.mViewBinding.audioEffectText.text = activity.audioEffectNamesLazy.value[pair.second.play_time]
        activity.mViewBinding.playTimesText.text =
            activity.playTimesOptionsLazy.value[pair.second.play_times]
    }
}
