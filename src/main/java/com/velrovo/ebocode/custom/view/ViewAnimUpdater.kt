/*
 * Applies each animation frame to one of several view types, chosen by mode and by the matching
 * cast of target. The mode must fit both the target's class and the animator's value type, or a
 * cast throws. DRAG_H_LAYOUT and any unlisted mode take the ViewDragHLayout branch, which expects
 * Int values, while the other branches expect Float.
 */
package com.velrovo.ebocode.custom.view

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

/**
 * Update listener shared by several views; [mode] selects the target:
 * AVATAR: AvatarIconLayout
 * DRIVER_ARROW: DriverArrow2View
 * FILE_BAR: FileTimeTabLayout
 * any other value: ViewDragHLayout
 */
class ViewAnimUpdater(
    private val mode: Int,
    private val target: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            DRIVER_ARROW -> {
                (target as DriverArrow2View).run {
                    angle = animation.animatedValue as Float
                    updatePath()
                    postInvalidate()
                }
            }
            FILE_BAR -> {
                (target as FileTimeTabLayout).run {
                    val cx = animation.animatedValue as Float
                    val rect: RectF = mRectF
                    // Shifts the rect horizontally so its center lands on cx: a center of 40 and a
                    // cx of 100 give an offset of 60.
                    rect.offset(cx - rect.centerX(), 0F)
                    invalidate()
                }
            }
            AVATAR -> {
                (target as AvatarIconLayout).run {
                    offset = (animation.animatedValue as Float)
                    requestLayout()
                }
            }
            else -> {
                (target as ViewDragHLayout).run {
                    offSetX = animation.animatedValue as Int
                    aniMatedOffset = offSetX
                    requestLayout()
                }
            }
        }
    }

    companion object{
        const val AVATAR = 0
        const val DRIVER_ARROW = 1
        const val FILE_BAR = 2
        const val DRAG_H_LAYOUT = 3
    }
}
