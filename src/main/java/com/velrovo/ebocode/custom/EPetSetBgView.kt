/*
 * Draws one colour swatch: setColor stores the fill and redraws, and setSelected redraws so that
 * onDraw can add or drop the white ring.
 */
package com.velrovo.ebocode.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One colour choice of the e-pet background popup: a filled circle of the colour set, ringed in white
 * while selected.
 */
class EPetSetBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fillColor: Int = Color.GRAY

    fun setColor(color: Int) {
        this.fillColor = color
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        val ring = radius * 0.12f
        val cx = width / 2f
        val cy = height / 2f
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        // Selection shrinks the fill to leave a gap: in a 50 px view the radius is 25 and ring is
        // 3, so the fill radius is 19, the ring covers 22 to 25 and 3 px stay empty; unselected,
        // the fill radius is 22.
        canvas.drawCircle(cx, cy, if (isSelected) radius - ring * 2 else radius - ring, paint)
        if (isSelected) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ring
            paint.color = Color.WHITE
            canvas.drawCircle(cx, cy, radius - ring / 2, paint)
        }
    }
}
