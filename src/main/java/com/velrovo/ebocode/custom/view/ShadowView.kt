/*
 * Lays its children out like a frame inside padding taken from the shadow margins, and paints a
 * rounded card under them whose blurred shadow spills into that padding. onDraw rebuilds cardRect
 * and cardPath from the current size and padding on each draw. dispatchDraw then draws the
 * children and reuses the same path to lay an optional foreground tint over them. Measuring takes
 * the largest child plus its margins and the padding.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.zenlero.ebo.intl.R

/**
 * Card container: draws a rounded rectangle (backgroundColor, cornerRadius or one radius a
 * corner) with a drop shadow (shadowColor, shadowRadius, shadowDx/shadowDy) inside the shadow
 * margins, and lays its children out inside it. A child's layout_gravity (ShadowLayoutParams
 * shadowType) places it; without one it sits at the top start. software draws through a software
 * layer, which the shadow needs on old devices.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * These public colours and shadow settings are read at the next draw, and assigning them does
     * not invalidate the view.
     */
    var cardColor: Int = Color.WHITE
    var foregroundColor: Int = Color.TRANSPARENT
    var shadowColor: Int = 0x33000000
    var shadowRadius = 0f
    var shadowDx = 0f
    var shadowDy = 0f
    /** Corner radii, top-left, top-right, bottom-right, bottom-left. */
    val radii = FloatArray(4)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cardRect = RectF()
    private val cardPath = Path()

    init {
        // Each value falls back to the field's default, and each corner falls back to
        // cornerRadius. For example, cornerRadius 8dp with only cornerRadiusTL 0 gives a card that
        // is square at the top left and rounded elsewhere.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowView, defStyleAttr, 0)
        cardColor = a.getColor(R.styleable.ShadowView_backgroundColor, cardColor)
        foregroundColor = a.getColor(R.styleable.ShadowView_foregroundColor, foregroundColor)
        shadowColor = a.getColor(R.styleable.ShadowView_shadowColor, shadowColor)
        shadowRadius = a.getDimension(R.styleable.ShadowView_shadowRadius, 0f)
        shadowDx = a.getDimension(R.styleable.ShadowView_shadowDx, 0f)
        shadowDy = a.getDimension(R.styleable.ShadowView_shadowDy, 0f)
        val radius = a.getDimension(R.styleable.ShadowView_cornerRadius, 0f)
        radii[0] = a.getDimension(R.styleable.ShadowView_cornerRadiusTL, radius)
        radii[1] = a.getDimension(R.styleable.ShadowView_cornerRadiusTR, radius)
        radii[2] = a.getDimension(R.styleable.ShadowView_cornerRadiusBR, radius)
        radii[3] = a.getDimension(R.styleable.ShadowView_cornerRadiusBL, radius)
        val margin = a.getDimensionPixelSize(R.styleable.ShadowView_shadowMargin, 0)
        // The shadow margins become the padding, so the card and the children sit inside it and
        // the blur and offset have room to show.
        setPadding(
            a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginLeft, margin),
            a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginTop, margin),
            a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginRight, margin),
            a.getDimensionPixelSize(R.styleable.ShadowView_shadowMarginBottom, margin)
        )
        if (a.getBoolean(R.styleable.ShadowView_software, false)) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        a.recycle()
        // A ViewGroup skips onDraw by default. Clearing that flag makes onDraw run, and onDraw is
        // also where cardPath is built for the foreground pass in dispatchDraw.
        setWillNotDraw(false)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = ShadowLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = ShadowLayoutParams(p)

    override fun generateDefaultLayoutParams(): LayoutParams =
        ShadowLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

    /**
     * Returning false for other types makes addView convert the params through
     * generateLayoutParams(p), so the cast in onLayout holds.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is ShadowLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Children overlap rather than stack, so the used width and height stay 0.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            maxWidth = maxOf(maxWidth, child.measuredWidth + lp.leftMargin + lp.rightMargin)
            maxHeight = maxOf(maxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // Example: a 100 px child with 8 px side margins and 12 px padding each side asks for 116
        // + 24 = 140 px. resolveSize then keeps that under AT_MOST only if it fits, and takes the
        // spec size under EXACTLY.
        maxWidth = maxOf(maxWidth + paddingLeft + paddingRight, suggestedMinimumWidth)
        maxHeight = maxOf(maxHeight + paddingTop + paddingBottom, suggestedMinimumHeight)
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = paddingLeft
        val top = paddingTop
        val right = r - l - paddingRight
        val bottom = b - t - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as ShadowLayoutParams
            // -1 means no gravity was given. getAbsoluteGravity turns START into LEFT or RIGHT by
            // layout direction, so the default sits at the top right in right-to-left layouts.
            val gravity = if (lp.shadowType == -1) Gravity.TOP or Gravity.START else lp.shadowType
            val absolute = Gravity.getAbsoluteGravity(gravity, layoutDirection)
            val w = child.measuredWidth
            val h = child.measuredHeight
            val x = when (absolute and Gravity.HORIZONTAL_GRAVITY_MASK) {
                // With left 12, right 128 and a 40 px child, x = 12 + (116 - 40) / 2 = 50, which
                // the margin difference then shifts.
                Gravity.CENTER_HORIZONTAL -> left + (right - left - w) / 2 + lp.leftMargin - lp.rightMargin
                Gravity.RIGHT -> right - w - lp.rightMargin
                else -> left + lp.leftMargin
            }
            val y = when (absolute and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> top + (bottom - top - h) / 2 + lp.topMargin - lp.bottomMargin
                Gravity.BOTTOM -> bottom - h - lp.bottomMargin
                else -> top + lp.topMargin
            }
            child.layout(x, y, x + w, y + h)
        }
    }

    override fun onDraw(canvas: Canvas) {
        cardRect.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        cardPath.reset()
        cardPath.addRoundRect(
            cardRect,
            floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]),
            Path.Direction.CW
        )
        paint.color = cardColor
        // A zero radius clears the shadow, because the same paint also draws the foreground and
        // may still hold an old shadow layer.
        if (shadowRadius > 0f) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        } else {
            paint.clearShadowLayer()
        }
        canvas.drawPath(cardPath, paint)
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The tint goes over the children in the card's shape, and the shadow is cleared first so
        // the tint casts none.
        if (Color.alpha(foregroundColor) != 0) {
            paint.clearShadowLayer()
            paint.color = foregroundColor
            canvas.drawPath(cardPath, paint)
        }
    }
}
