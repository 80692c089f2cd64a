/*
 * Inflates the mode dialog's view binding with the settings activity's layout inflater, creating a
 * new binding on each call.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.databinding.DialogEPetModeBinding
import kotlin.jvm.internal.Lambda

class ModeDialogBindingInflater(
    private val activity: ElectronicPetSettingsAct
) : Lambda<DialogEPetModeBinding>(0), () -> DialogEPetModeBinding {
    override fun invoke(): DialogEPetModeBinding {
        return DialogEPetModeBinding.inflate(activity.layoutInflater)
    }
}
