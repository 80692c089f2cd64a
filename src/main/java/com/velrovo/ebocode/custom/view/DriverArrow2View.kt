package com.velrovo.ebocode.custom.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Driving arrow over the live video: points up (forward) or down (reverse) and bends by the
 * joystick's turn. setDirection eases the arrow to a new turn (ViewAnimUpdater mode
 * DRIVER_ARROW sets angle and rebuilds the path); reset straightens it at the next draw, and
 * released hides it until the joystick is used again.
 */
class DriverArrow2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /** Turn in degrees, -180..180; negative turns left. */
    @JvmField
    var angle = 0f
    @JvmField
    var forward = true
    /** Straighten the arrow at the next draw. */
    @JvmField
    var reset = false
    /** The joystick was let go: the arrow is hidden until the next setDirection. */
    @JvmField
    var released = true

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.parseColor("#DD50C8FF")
    }
    private var animator: ValueAnimator? = null

    fun setDirection(turn: Float, forward: Boolean) {
        released = false
        reset = false
        this.forward = forward
        animator?.cancel()
        animator = ValueAnimator.ofFloat(angle, turn.coerceIn(-180f, 180f)).apply {
            duration = 100
            addUpdateListener(ViewAnimUpdater(ViewAnimUpdater.DRIVER_ARROW, this@DriverArrow2View))
            start()
        }
    }

    /** Rebuilds the arrow for the current angle and direction. */
    fun updatePath() {
        path.reset()
        val w = width.toFloat()
        val h = height.toFloat()
        if (w == 0f || h == 0f) return
        val startX = w / 2
        val startY = if (forward) h * 0.9f else h * 0.1f
        val length = h * 0.7f * (if (forward) -1 else 1)
        // The tip swings sideways with the turn: 90 degrees puts it level with the start.
        val radians = Math.toRadians(angle.toDouble().coerceIn(-90.0, 90.0))
        val tipX = startX + (length * -Math.sin(radians) * (if (forward) 1 else -1)).toFloat()
        val tipY = startY + (length * Math.cos(radians)).toFloat()
        path.moveTo(startX, startY)
        path.quadTo(startX, (startY + tipY) / 2, tipX, tipY)
        val head = h * 0.08f
        val back = Math.atan2((tipY - (startY + tipY) / 2).toDouble(), (tipX - startX).toDouble())
        for (side in intArrayOf(-1, 1)) {
            val a = back + Math.PI - side * Math.PI / 6
            path.moveTo(tipX, tipY)
            path.lineTo(tipX + (head * Math.cos(a)).toFloat(), tipY + (head * Math.sin(a)).toFloat())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.strokeWidth = minOf(w, h) * 0.04f
        updatePath()
    }

    override fun onDraw(canvas: Canvas) {
        if (released) return
        if (reset) {
            reset = false
            animator?.cancel()
            angle = 0f
            updatePath()
        }
        canvas.drawPath(path, paint)
    }
}
