/*
 * Forwards each animation frame to the skill layout, running the fraction backwards for kind 0 and
 * forwards for any other kind.
 */
package com.velrovo.ebocode.device.live

import android.animation.ValueAnimator

class SkillAnimationListener(
    private val layout: SkillGroupLayout,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val fraction   = animation.animatedFraction
                // animatedValue must be a Float, so a non-float animator makes this cast throw; at
                // fraction 0.25, kind 0 passes 0.75.
                val scaleValue = animation.animatedValue as Float
                layout.updateAnimation(1.0f - fraction, scaleValue)
            }
            else -> {
                val fraction   = animation.animatedFraction
                val scaleValue = animation.animatedValue as Float
                layout.updateAnimation(fraction, scaleValue)
            }
        }
    }
}
