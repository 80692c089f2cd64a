/*
 * Inflates a fresh mode-dialog binding from the settings activity's layout inflater, with no
 * parent, on each call.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.databinding.DialogEPetModeBinding

class SettingsModeBindingFactory(private val activity: ElectronicPetSettingsAct) :
    () -> DialogEPetModeBinding {
    override fun invoke(): DialogEPetModeBinding {
        return DialogEPetModeBinding.inflate(activity.layoutInflater)
    }
}
