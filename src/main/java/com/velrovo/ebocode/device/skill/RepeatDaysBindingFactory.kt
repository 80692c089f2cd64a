/*
 * Inflates a new repeat-days dialog binding from the activity's layout inflater each time it is
 * invoked.
 */
package com.velrovo.ebocode.device.skill

import com.velrovo.ebocode.databinding.DialogSecurityRepeatDaysBinding

class RepeatDaysBindingFactory(private val act:SkillLibSettingAct):
        () -> DialogSecurityRepeatDaysBinding {
    override fun invoke(): DialogSecurityRepeatDaysBinding {
        return DialogSecurityRepeatDaysBinding.inflate(act.layoutInflater)
    }
}
