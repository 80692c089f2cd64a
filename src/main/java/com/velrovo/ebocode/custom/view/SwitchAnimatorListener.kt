package com.velrovo.ebocode.custom.view

import android.animation.ValueAnimator
import app.media2.CommonUtils

class SwitchAnimatorListener(
    private val switchView: SecuritySwitchCompat,
    private val direction: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Direction 0 blends from mStartColor to mEndColor, and any other value blends the reverse.
        // offsetX follows the animated value in both cases.
        when (direction) {
            0 -> {
                // animatedValue must be a Float; an int-valued animator would throw
                // ClassCastException here.
                switchView.offsetX = animation.animatedValue as Float
                switchView.mColor = CommonUtils.blendColor(animation.animatedFraction, switchView.mStartColor, switchView.mEndColor)
                // Without the invalidate call, the new offset and color would not be redrawn.
                switchView.invalidate()
            }
            else -> {
                switchView.offsetX = animation.animatedValue as Float
                switchView.mColor = CommonUtils.blendColor(animation.animatedFraction, switchView.mEndColor, switchView.mStartColor)
                switchView.invalidate()
            }
        }
    }
}
