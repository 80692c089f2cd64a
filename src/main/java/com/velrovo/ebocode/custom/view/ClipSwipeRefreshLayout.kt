/*
 * Clips the refresh layout's own onDraw to a shape with rounded top corners and square bottom
 * corners. The path is rebuilt each time the size changes.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ClipSwipeRefreshLayout: SwipeRefreshLayout {
    constructor(context: Context) :super(context)
    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs)
    private val clipPath: Path = Path()
    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    /**
     * A single reusable rectangle that holds the bounds of each corner arc.
     */
    private val clipBounds = RectF()

    // Rounds the two top corners with a 30dp radius
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // A 30dp radius in pixels plus 0.5. Example: density 3 gives 90.5.
        val radius = resources.getDisplayMetrics().density * 30 + 0.5f
        // The path runs from the bottom-left, up the left side, around the top-left arc, along the
        // top, around the top-right arc, down the right side, and closes along the bottom.
        clipPath.moveTo(0f, measuredHeight.toFloat())
        clipPath.lineTo(0f, radius)
        // Indexed assignment calls RectF.set(0, 0, 2r, 2r), which is the top-left corner square.
        clipBounds[0f, 0f, radius * 2] = radius * 2
        // Sweeps 90° from 180°, turning from the left side onto the top edge.
        clipPath.arcTo(clipBounds, 180f, 90f)
        clipPath.lineTo(measuredWidth - radius, 0f)
        clipBounds.set(measuredWidth - radius * 2, 0f, measuredWidth.toFloat(), radius * 2)
        clipPath.arcTo(clipBounds, -90f, 90f)
        clipPath.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
        clipPath.close()
    }
}
