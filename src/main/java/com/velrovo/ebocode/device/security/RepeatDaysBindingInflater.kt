/*
 * Inflates the repeat-days dialog binding with the activity's layout inflater and no parent,
 * giving a new view tree on each call.
 */
package com.velrovo.ebocode.device.security

import com.velrovo.ebocode.databinding.DialogSecurityRepeatDaysBinding

class RepeatDaysBindingInflater(
    private val act: SecurityCruiseSetAct
) : () -> DialogSecurityRepeatDaysBinding {
    override fun invoke(): DialogSecurityRepeatDaysBinding =
        DialogSecurityRepeatDaysBinding.inflate(act.layoutInflater)
}
