package com.velrovo.ebocode.device.epet

import android.view.View
import com.velrovo.ebocode.databinding.ActivityElectronicPetBinding

/**
 * First setup of the e-pet screen: the empty hint and the mask start hidden; the event list and
 * the guide decide later whether they show.
 */
internal fun ElectronicPetViewInitializer(binding: ActivityElectronicPetBinding, activity: ElectronicPetAct) {
    binding.emptyGroup.visibility = View.GONE
    binding.maskView.visibility = View.GONE
}
