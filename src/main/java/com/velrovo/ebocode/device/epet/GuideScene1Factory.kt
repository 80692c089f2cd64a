package com.velrovo.ebocode.device.epet

import androidx.transition.Scene
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.Lambda

class GuideScene1Factory(
    private val helper: ElectronicPetGuideHelper
) : Lambda<Scene>(0), () -> Scene {
    override fun invoke(): Scene {
        // Builds guide layout 1 inside the helper's guide layout (mGuideLayout), and repeated calls for the same
        // root and layout return the cached Scene.
        return Scene.getSceneForLayout(
            helper.binding.mGuideLayout,
            R.layout.e_pet_guide_1,
            helper.context
        )
    }
}
