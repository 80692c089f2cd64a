/*
 * Inflates a new mode dialog binding from the activity's layout inflater on each call, without
 * attaching it to a parent.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.databinding.DialogEPetModeBinding

internal class ElectronicPetModeBindingProvider(private val activity: ElectronicPetCustomSettingsAct) : () -> DialogEPetModeBinding {
    override fun invoke(): DialogEPetModeBinding {
        return DialogEPetModeBinding.inflate(activity.layoutInflater)
    }
}
