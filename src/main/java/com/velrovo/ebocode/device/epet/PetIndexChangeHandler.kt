/*
 * Passes each index selected in an EPetBgPopup to the pet activity's setBgByStage.
 */
package com.velrovo.ebocode.device.epet

import popup.EPetBgPopup

class PetIndexChangeHandler(private val activity: ElectronicPetAct) :
    (EPetBgPopup, Int) -> Unit {
    override fun invoke(popup: EPetBgPopup, index: Int) {
        activity.setBgByStage(index)
    }
}
