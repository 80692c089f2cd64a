/*
 * Draws a white trim frame with two grip cut-outs and a blue playhead, and converts the frame's
 * edges into start and end progress values scaled by maxProgress / contentWidth. onMeasure sets
 * contentWidth, places the frame, rebuilds its path and reapplies the stored playhead position.
 * offsetX, fed by ClipRangeScrollListener, shifts the mapping for a scrolled strip, and the range
 * goes to actionBack when a touch ends.
 */
package com.velrovo.ebocode.share.view

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.gesture.MultiGestureListener
import app.util2.Logger2

class ClipRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    @JvmField var startX: Float = 0f
    @JvmField var endX: Float = 0f
    var pointerX: Float = 0f
    var mPosition: Float = 0.0f

    /**
     * Width between the two paddings; the getters and setProgress bail out while it is zero
     * instead of dividing by it.
     */
    var contentWidth = 0f //内容宽度
    var endScale:Float= 0f //终点百分比
    var startScale:Float= 0f //起点百分比
    var maxProgress = 0f
    @JvmField var scaledStartX = 0f
    @JvmField var scaledEndX = 0f

    var actionBack: ((Float, Float) -> Unit)?= null

    /**
     * Scroll of the bound strip in pixels, summed from dx and added to frame positions before
     * scaling.
     */
    var offsetX = 0

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val clipPath = Path()
    val clipBounds = RectF()
    val innerBounds = RectF()
    val leftPointBounds = RectF()
    val progressBounds = RectF()
    @JvmField val leftMaskBounds = RectF()
    @JvmField val rightMaskBounds = RectF()
    private val radii by lazy { 10 * resources.displayMetrics.density + 0.5f }
    internal val padding by lazy { 20 * resources.displayMetrics.density + 0.5f }
    private val verticalPadding by lazy { 2 * resources.displayMetrics.density + 0.5f }
    private val pointHalfWidth by lazy { 1 * resources.displayMetrics.density + 0.5f }

    var actionStatus = -1

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }

    private val gestureDetector by lazy{ GestureDetector(context, MultiGestureListener(8, this)) }

    /**
     * The outer rounded rectangle is wound clockwise and the inner rectangle and both grip bars
     * counter-clockwise, so under the path's default winding fill their areas cancel and only the
     * border band is painted, with the grips cut out of it. leftPointBounds is reused for the
     * right grip.
     */
    fun rebuildPath() {
        clipPath.reset()
        clipBounds.set(startX, 0f, endX, measuredHeight.toFloat())
        innerBounds.set(clipBounds)
        innerBounds.inset(padding, verticalPadding)

        clipPath.addRoundRect(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom, radii, radii, Path.Direction.CW)

        clipPath.addRect(innerBounds, Path.Direction.CCW)

        leftPointBounds.set(clipBounds.left + padding / 2 - pointHalfWidth, clipBounds.centerY() - clipBounds.height() * 0.3f, clipBounds.left + padding / 2 + pointHalfWidth, clipBounds.centerY() + clipBounds.height() * 0.3f)
        clipPath.addRoundRect(leftPointBounds.left, leftPointBounds.top, leftPointBounds.right, leftPointBounds.bottom,
            pointHalfWidth, pointHalfWidth, Path.Direction.CCW)

        leftPointBounds.set(clipBounds.right - padding / 2 - pointHalfWidth, clipBounds.centerY() - clipBounds.height() * 0.3f, clipBounds.right - padding / 2 + pointHalfWidth, clipBounds.centerY() + clipBounds.height() * 0.3f)
        clipPath.addRoundRect(leftPointBounds.left, leftPointBounds.top, leftPointBounds.right, leftPointBounds.bottom,
            pointHalfWidth, pointHalfWidth, Path.Direction.CCW)

        // The mask rectangles are not drawn by onDraw; each reaches padding beyond the frame's
        // outer edge and padding into the inner area.
        leftMaskBounds.set(clipBounds.left - padding, clipBounds.top, innerBounds.left + padding, clipBounds.bottom)
        rightMaskBounds.set(innerBounds.right - padding, clipBounds.top, clipBounds.right + padding, clipBounds.bottom)
        postInvalidate()
    }

    /**
     * start and end are fractions of contentWidth; while unmeasured they are only stored for
     * onMeasure, otherwise the frame's right edge moves at once.
     */
    fun setScaleRange(start:Float, end:Float, max:Float) {
        startScale = start
        endScale = end
        maxProgress = max
        if(contentWidth>0) {
            scaledStartX = start * contentWidth
            scaledEndX = end * contentWidth
            endX = start * contentWidth + 2 * padding
            rebuildPath()
        }
    }

    /** Follows the scroll of the frame strip under the range (ClipRangeScrollListener). */
    fun bindClipRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(ClipRangeScrollListener(this))
    }

    /**
     * Example: contentWidth 1000, maxProgress 10000, offsetX 250 and endX of 2 * padding + 300
     * give (300 + 250) * 10000 / 1000 = 5500.
     */
    fun getEndProgress():Float {
        if(contentWidth==0f) {
            return 0f
        } else {
            return ((endX - padding * 2) + offsetX) * maxProgress / contentWidth
        }
    }

    fun getStartProgress():Float {
        if(contentWidth==0f) {
            return 0f
        } else {
            return (startX + offsetX) * maxProgress / contentWidth
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = Color.WHITE
        canvas?.drawPath(clipPath, paint)

        paint.color = Color.BLUE
        canvas?.drawRect(progressBounds, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentWidth = (measuredWidth - padding * 2)
        startX = 0f
        scaledStartX = startScale * contentWidth
        scaledEndX = endScale * contentWidth
        // The frame spans two paddings plus scaledStartX, so its inner width covers start *
        // contentWidth.
        endX = startX + 2 * padding + scaledStartX
        rebuildPath()
        setProgress(mPosition)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps the parent from intercepting the drag; the range is reported on release or cancel.
        parent.requestDisallowInterceptTouchEvent(true)
        when(event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                actionBack?.invoke((startX+offsetX) * maxProgress / contentWidth, ((endX - padding * 2) + offsetX) * maxProgress / contentWidth)
            }
        }
        return gestureDetector.onTouchEvent(event)
    }

    fun setProgress(progress: Float) {
        mPosition = progress
        if(contentWidth==0f) {
            return;
        }
        // Position relative to the scrolled strip as a fraction of contentWidth; e.g. progress
        // 4000 of 10000 with offsetX 250 of 1000 gives 0.4 - 0.25 = 0.15, so pointerX is padding +
        // 150.
        val relProgress = progress/maxProgress - offsetX/contentWidth
        Logger2.log(6, "TAG", "actionBack progress: ${relProgress} -- $maxProgress")
        pointerX = padding + relProgress * contentWidth
        // Clamped between the frame's borders.
        if (pointerX < startX + padding) {
            pointerX = startX + padding
        } else if (pointerX > endX - padding) {
            pointerX = endX - padding
        }
        progressBounds.set(pointerX - pointHalfWidth, 0f, pointerX + pointHalfWidth, measuredHeight.toFloat())
        postInvalidate()
    }
}
