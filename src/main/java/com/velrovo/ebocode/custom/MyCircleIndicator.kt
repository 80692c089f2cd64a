/*
 * Sizes and draws a row of dots from count and position; setup stores both, then requests a layout
 * because the width depends on count, and redraws for the new position.
 */
package com.velrovo.ebocode.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Page dots of the user guide: count dots in a row, the one at position filled.
 */
class MyCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var count = 0
        private set
    var position = 0
        private set

    /** Shows count dots with the one at position selected. */
    fun setup(count: Int, position: Int) {
        this.count = count
        this.position = position
        requestLayout()
        invalidate()
    }

    fun updateIndicator(count: Int, position: Int) = setup(count, position)

    private val dotRadius get() = 3.5f * resources.displayMetrics.density
    private val gap get() = 8f * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: count 3 at density 2 gives dots of radius 7 and gaps of 16, so 3 × 14 + 2 × 16
        // = 74 px plus padding; coerceAtLeast keeps count 0 at width 0 instead of −16.
        val width = (count * dotRadius * 2 + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (dotRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (count <= 0) return
        val total = count * dotRadius * 2 + (count - 1) * gap
        // Centres the row in the full width, ignoring horizontal padding; a position outside 0 to
        // count − 1 leaves every dot dimmed.
        var x = (width - total) / 2 + dotRadius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == position) Color.WHITE else 0x66FFFFFF
            canvas.drawCircle(x, y, dotRadius, paint)
            x += dotRadius * 2 + gap
        }
    }
}
