package com.velrovo.ebocode.device.epet

import androidx.transition.Scene
import com.zenlero.ebo.intl.R

/**
 * Creates the transition Scene that loads e_pet_guide_3 into binding.mGuideLayout (the guide overlay).
 */
class GuideSceneFactory(
    private val helper: ElectronicPetGuideHelper
) : () -> Scene {
    override fun invoke(): Scene {
        return helper.run {
            Scene.getSceneForLayout(
                binding.mGuideLayout,
                R.layout.e_pet_guide_3,
                context
            )
        }
    }
}
