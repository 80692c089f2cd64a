package com.velrovo.ebocode.device.epet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Time line of the e-pet event list: a vertical line with a dot at the top. The selected (newest)
 * row draws a highlighted dot.
 */
open class ElectronicLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D7D7DC")
        strokeWidth = resources.displayMetrics.density
    }
    protected val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#D7D7DC") }
    private val selectedDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#50C8FF") }

    /** Whether the line continues below the dot. */
    protected open val drawsLine: Boolean = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val radius = 4f * resources.displayMetrics.density
        if (drawsLine) canvas.drawLine(cx, radius, cx, height.toFloat(), linePaint)
        canvas.drawCircle(cx, radius, radius, if (isSelected) selectedDotPaint else dotPaint)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }
}

/** Last row of the time line: only the dot, no line below it. */
class ElectronicLineViewSpace @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ElectronicLineView(context, attrs, defStyleAttr) {
    override val drawsLine: Boolean = false
}
