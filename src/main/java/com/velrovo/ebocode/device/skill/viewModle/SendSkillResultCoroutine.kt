/*
 * Delivers a timed-task acknowledgement to the pending save callback, where a result of 0 means
 * success. It then clears the callback so that later acknowledgements do not fire it again.
 */
package com.velrovo.ebocode.device.skill.viewModle

import mavlink.messages.TimedTaskCmdAck

fun SendSkillResultCoroutine(model: SkillLibSettingViewModel, msgTimedTaskCmd: TimedTaskCmdAck){
    model.onSaveResult?.invoke(msgTimedTaskCmd.result.toInt() == 0)
    model.onSaveResult = null
}
