package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.databinding.ActivityElectronicPetBinding

/** First setup of the e-pet screen: the first-run guide (hidden once it was finished). */
internal fun ElectronicPetViewInitializer(binding: ActivityElectronicPetBinding, activity: ElectronicPetAct) {
    ElectronicPetGuideHelper(binding, activity)
}
