/*
 * Creates the transition scene for the left-hand top-bar layout, rooted in the activity's top-bar
 * constraint layout.
 */
package com.velrovo.ebocode.device.security

import androidx.transition.Scene
import com.zenlero.ebo.intl.R

class FixedAreaLeftSceneProvider(
    private val act: SecurityFixedAreaFullAct
) : () -> Scene {
    /**
     * getSceneForLayout caches scenes per root and layout, so repeated calls return the same
     * Scene.
     */
    override fun invoke(): Scene = Scene.getSceneForLayout(
        act.viewBinding.topBarConstraintLayout,
        R.layout.fiex_scens_left,
        act
    )
}
