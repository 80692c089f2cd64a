/*
 * Paints a vertical gradient across the whole view before the normal drawing, so the background
 * and children draw over it. The gradient runs from startColor at the top to endColor at 96dp
 * down. Below that, CLAMP fills the rest with endColor. The shader is rebuilt each time the size
 * changes.
 */
package com.velrovo.ebocode.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class DeviceBgLayout : ConstraintLayout {
    private var viewWidth = 0
    private val gradientPaint =  Paint(Paint.ANTI_ALIAS_FLAG)
    private val startColor: Int = Color.parseColor("#88E3E3E8")
    private val endColor: Int = Color.parseColor("#FDE3E3E8")
    /**
     * The gradient's end y: 96dp in pixels plus 0.5. Example: density 2 gives 192.5.
     */
    var dp2px = 0f


    constructor(context: Context) : super(context){
        // A ViewGroup left as will-not-draw skips its own draw(), so the gradient would never be
        // painted.
        setWillNotDraw(false)
        val density = getContext().getResources().getDisplayMetrics().density
        dp2px = 96f * density + 0.5f
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        setWillNotDraw(false)
        val density = getContext().getResources().getDisplayMetrics().density
        dp2px = 96f * density + 0.5f
    }
    constructor(context: Context, attrs: AttributeSet?,
                defStyle: Int) : super(context, attrs, defStyle){
        setWillNotDraw(false)
        val density = getContext().getResources().getDisplayMetrics().density
        dp2px = 96f * density + 0.5f
    }

    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cached so draw() uses the width from the last size change.
        viewWidth = measuredWidth

        // Vertical only, from y 0 to dp2px. Allocating it here keeps allocation out of draw().
        val gradient = LinearGradient(
                0f, 0f, 0f, dp2px, startColor, endColor,
                Shader.TileMode.CLAMP
        )
        gradientPaint.shader = gradient
    }

    /**
     * Drawn before super.draw, so an opaque background or child covers the gradient.
     */
    override fun draw(canvas: Canvas) {
        // 绘制渐变背景
        canvas.drawRect(0f, 0f, viewWidth.toFloat(),
                measuredHeight.toFloat(), gradientPaint)

        super.draw(canvas)
    }
}
