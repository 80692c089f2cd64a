/*
 * Inflates a new DialogEPetModeBinding from the settings activity's layout inflater on every call.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.databinding.DialogEPetModeBinding

class ModeBindingFactory(
    private val activity: ElectronicPetSettingsAct
) : () -> DialogEPetModeBinding {
    override fun invoke(): DialogEPetModeBinding {
        return DialogEPetModeBinding.inflate(activity.layoutInflater)
    }
}
