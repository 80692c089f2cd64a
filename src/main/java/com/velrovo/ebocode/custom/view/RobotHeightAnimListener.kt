/*
 * Drives the owner's layout height from a running animation. On each frame it casts the animated
 * value to Float, truncates it to whole pixels, stores it in the layout params and requests a new
 * layout. The animator must emit Float values, or the cast throws.
 */
package com.velrovo.ebocode.custom.view

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * Applies the animated float value as the height of [owner].
 */
class RobotHeightAnimListener(
    private val owner: RobotAvailableView,
    private val mode: Int
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // DOWN and every other mode apply the same height update.
        when(mode) {
            DOWN -> {
                with(owner) {
                    val params: ViewGroup.LayoutParams = layoutParams
                    params.height = (animation.animatedValue as Float).toInt()
                    requestLayout()
                }
            }
            else -> {
                with(owner) {
                    val params: ViewGroup.LayoutParams = layoutParams
                    params.height = (animation.animatedValue as Float).toInt()
                    requestLayout()
                }
            }
        }
    }

    private companion object{
        const val DOWN = 0
    }
}
