/*
 * Draws guide callouts over a scene: each tip's target view is found in window coordinates, turned
 * into a box relative to this overlay, and given one side for its text. The text is laid out with
 * a width limit, placed on that side with the spacing below, kept inside the overlay, and joined
 * to the view's edge by a dashed line that starts at a small dot. [setTips] swaps the list and
 * requests a redraw, and every [onDraw] measures again from the targets' current positions, so
 * moved views are followed on the next draw.
 */
package com.velrovo.ebocode.device.live

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

/**
 * Overlay of the live-view guide scenes (live_guide_scene2..4): for each [TipsInfo] it writes the
 * tip text beside the tip's view, joined to it by a dashed line. [TipsInfo.gravity] -1 puts the
 * text on the side of the view that faces the screen centre; Gravity.LEFT/RIGHT/TOP/BOTTOM force a
 * side. [TipsInfo.maxWith] is the text width limit in dp, [TipsInfo.margin] extra gap in dp.
 */
class NewGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * The tips drawn on each pass; [setTips] refills this list in place.
     */
    private val tips = ArrayList<TipsInfo>()
    /**
     * Pixels per dp, used to turn the dp sizes of each tip and of the paints into pixels.
     */
    private val density = resources.displayMetrics.density

    /** Gap between a view and its tip text: 14 dp. */
    private val gap = 14f * density

    /**
     * 14 sp white text; sp follows the user's font scale, unlike the dp sizes around it.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    /**
     * One dp wide, with dashes 4 dp on and 3 dp off, which is 8 px and 6 px at density 2.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = density
        pathEffect = DashPathEffect(floatArrayOf(4f * density, 3f * density), 0f)
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** Replaces the shown tips; posted by the guide once the scene's views are laid out. */
    fun setTips(list: List<TipsInfo>) {
        // The caller's list is copied, so later changes to it need another setTips call before
        // they show.
        tips.clear()
        tips.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty tip list draws nothing, not even the dashed lines.
        if (tips.isEmpty()) return
        val origin = IntArray(2)
        getLocationInWindow(origin)
        val loc = IntArray(2)
        for (tip in tips) {
            val target = tip.view
            // Targets that are hidden or not yet measured are skipped, because their box would be
            // empty.
            if (target.visibility != VISIBLE || target.width == 0) continue
            target.getLocationInWindow(loc)
            // The target's window position minus this overlay's window position gives its box in
            // this view's coordinates.
            val left = (loc[0] - origin[0]).toFloat()
            val top = (loc[1] - origin[1]).toFloat()
            val right = left + target.width
            val bottom = top + target.height
            val cx = (left + right) / 2
            val cy = (top + bottom) / 2
            // The limit must be at least 1 px for the layout. For example, maxWith 120 at density
            // 2 gives 240 px.
            val maxWidth = (tip.maxWith * density).toInt().coerceAtLeast(1)
            val text = tip.tipsMsg
            // The text is only as wide as it needs, plus 1 px against rounding. Text 300 px wide
            // with a 240 px limit wraps at 240, while text 100 px wide gets 101.
            val textWidth = minOf(maxWidth, StaticLayout.getDesiredWidth(text, textPaint).toInt() + 1)
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()
            // At density 2 with margin 5, space is 28 + 10 = 38 px between the view's edge and the
            // text.
            val space = gap + tip.margin * density
            // Any other gravity, -1 included, picks a side. On a 1080 px wide overlay, a target
            // centred at x = 300 gets its text on the right.
            val side = when (tip.gravity) {
                Gravity.LEFT, Gravity.START -> Gravity.LEFT
                Gravity.RIGHT, Gravity.END -> Gravity.RIGHT
                Gravity.TOP -> Gravity.TOP
                Gravity.BOTTOM -> Gravity.BOTTOM
                else -> if (cx < width / 2f) Gravity.RIGHT else Gravity.LEFT
            }
            var textX: Float
            var textY: Float
            val lineStartX: Float
            val lineStartY: Float
            val lineEndX: Float
            val lineEndY: Float
            when (side) {
                Gravity.RIGHT -> {
                    textX = right + space
                    textY = cy - layout.height / 2f
                    // The line runs from the view's edge to a third of the gap before the text,
                    // about 9.3 px short at density 2.
                    lineStartX = right; lineStartY = cy; lineEndX = textX - gap / 3; lineEndY = cy
                }
                Gravity.LEFT -> {
                    // The text's right edge lands space px left of the view, so its left edge is
                    // set back by the layout width.
                    textX = left - space - layout.width
                    textY = cy - layout.height / 2f
                    lineStartX = left; lineStartY = cy; lineEndX = left - space + gap / 3; lineEndY = cy
                }
                Gravity.TOP -> {
                    textX = cx - layout.width / 2f
                    textY = top - space - layout.height
                    lineStartX = cx; lineStartY = top; lineEndX = cx; lineEndY = top - space + gap / 3
                }
                else -> {
                    textX = cx - layout.width / 2f
                    textY = bottom + space
                    lineStartX = cx; lineStartY = bottom; lineEndX = cx; lineEndY = textY - gap / 3
                }
            }
            // Keep the text inside this view.
            textX = textX.coerceIn(0f, (width - layout.width).toFloat().coerceAtLeast(0f))
            // Clamping keeps the text on screen. If the layout is larger than the view, the upper
            // bound falls to 0, so the range stays valid. The line ends are not clamped.
            textY = textY.coerceIn(0f, (height - layout.height).toFloat().coerceAtLeast(0f))
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, linePaint)
            // The dot sits on the target's edge, the start of the line.
            canvas.drawCircle(lineStartX, lineStartY, 2f * density, dotPaint)
            // Translating lets the layout draw at its own origin, and restore undoes the move for
            // the next tip.
            canvas.save()
            canvas.translate(textX, textY)
            layout.draw(canvas)
            canvas.restore()
        }
    }
}
