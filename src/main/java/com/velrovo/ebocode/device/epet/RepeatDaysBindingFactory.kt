/*
 * Inflates a new DialogSecurityRepeatDaysBinding from the settings activity's layout inflater each
 * time it is invoked.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.databinding.DialogSecurityRepeatDaysBinding

class RepeatDaysBindingFactory(
    private val activity: ElectronicPetSettingsAct
): () -> DialogSecurityRepeatDaysBinding {
    override fun invoke(): DialogSecurityRepeatDaysBinding {
        return activity.layoutInflater.let {inflater->
            DialogSecurityRepeatDaysBinding.inflate(inflater)
        }
    }
}
