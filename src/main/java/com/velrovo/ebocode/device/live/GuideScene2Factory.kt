/*
 * Gives the guide Scene for live_guide_scene2 inside guideLayout; a repeat call reuses the Scene
 * cached for that root and layout.
 */
package com.velrovo.ebocode.device.live

import androidx.transition.Scene
import com.zenlero.ebo.intl.R

class GuideScene2Factory(
    private val guide: LiveGuideController
) : Function0<Scene> {
    override fun invoke(): Scene {
        return Scene.getSceneForLayout(guide.binding.guideLayout, R.layout.live_guide_scene2, guide.activity)
    }
}
