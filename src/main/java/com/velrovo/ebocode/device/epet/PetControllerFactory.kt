/*
 * Creates an EPetBgPopup for the pet activity whose selection callback is a PetIndexChangeHandler
 * bound to that same activity.
 */
package com.velrovo.ebocode.device.epet

import popup.EPetBgPopup

class PetControllerFactory(
    private val activity: ElectronicPetAct
) : () -> EPetBgPopup {
    override fun invoke(): EPetBgPopup {
        return EPetBgPopup(activity).apply {
            selectionListener = PetIndexChangeHandler(activity)
        }
    }
}
