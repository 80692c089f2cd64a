/*
 * Draws a gradient progress track with a round thumb and a rounded speech-bubble label showing the
 * current value, and lets the user set that value by touch. progressNum is the shared state:
 * onTouchEvent and setSeekProgressNum write it and call invalidate, and onDraw reads it to place
 * the thumb, the filled part of the track and the bubble. Sizes are converted from dp once in
 * init. One Paint and one Path are reused on every draw, so each step must set the paint fields it
 * depends on.
 */
package com.velrovo.ebocode.utlis

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import invite.ProgressCallback
import app.util2.Logger2

class WsingleSeekBar2 @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.view.View(context, attrs, defStyleAttr) {
    /**
     * Used as the thumb's drawn radius and as the gap between thumb and bubble; at density 2 it is
     * 11 * 2 + 0.5 = 22.5 px.
     */
    var circleNum = 0f
    /**
     * Only used for touch hit-testing; at density 2 it is 30.5 + 22.5 = 53 px.
     */
    var circleR = 0f
    var lineH= 0f
    var marginRight = 0f
    var marginLeft = 0f
    var progressNum = 0
    var circleColor = 0
    var lineColorStart = 0
    var lineColorEnd = 0
    var curlineColorStart = 0
    var curlineColorEnd = 0

    val mPath: Path = Path()
    val mPaint: android.graphics.Paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)

    /**
     * Stores the value as given; only the touch path clamps to 0..100, so a value outside that
     * range places the thumb beyond the track ends.
     */
    fun setSeekProgressNum(progressNum:Int) {
        this.progressNum = progressNum
        invalidate()
    }
    private var moving:Boolean = false

    /**
     * The flag decides whether ACTION_MOVE events change the progress; a hit ACTION_DOWN also sets
     * it and ACTION_UP clears it.
     */
    fun setMoving(moving: Boolean) {
        this.moving = moving
    }

    var mProgressNumBack: ProgressCallback?
        get() {
            return null
        }

        set(value) {

        }

    fun setCallBack(mCallback: ProgressCallback) {
    }

    /**
     * Adds 0.5 but keeps the Float, so results are fractional, e.g. 11 dp at density 2.0 gives
     * 22.5.
     */
    fun dpToPx(dp: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        return (dp * scale + 0.5f)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    init {
        circleNum = dpToPx(11f);
        circleR = dpToPx(15f) + circleNum;
        lineH = dpToPx(10f);
        marginRight = dpToPx(20f);
        marginLeft = dpToPx(20f);
        circleColor = android.graphics.Color.parseColor("#F1D0B9");
        lineColorStart = android.graphics.Color.parseColor("#E0E6DF");
        lineColorEnd = android.graphics.Color.parseColor("#C6CAD8");
        curlineColorStart = android.graphics.Color.parseColor("#DEDABB");
        curlineColorEnd = android.graphics.Color.parseColor("#B7BB95");
    }

    override fun onDraw(canvas: android.graphics.Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            Logger2.i(width,measuredWidth)
            mPaint.style = android.graphics.Paint.Style.FILL
            mPaint.strokeCap = android.graphics.Paint.Cap.ROUND
            mPaint.strokeWidth = lineH
            mPaint.shader = android.graphics.LinearGradient(marginLeft,height / 2f,width - marginRight,height / 2f,lineColorStart,lineColorEnd,
                android.graphics.Shader.TileMode.CLAMP)
            it.drawLine(marginLeft,height / 2f,width - marginRight,height / 2f,mPaint)

            // Maps progress linearly onto the usable track: with width 400, both margins 40.5 and
            // progress 50, x = 40.5 + 319 / 100 * 50 = 200.
            val progressX = marginLeft + (width - marginLeft - marginRight) / 100F * progressNum;
            // The gradient spans the full track, not just up to progressX, so the color at a given
            // x does not change with progress.
            mPaint.shader = android.graphics.LinearGradient(marginLeft,height / 2f,width - marginRight,height / 2f,
                curlineColorStart,curlineColorEnd,android.graphics.Shader.TileMode.CLAMP)
            it.drawLine(marginLeft,height / 2f,progressX,height / 2f,mPaint)

            // The shader must be cleared, or it would paint over the solid color used for the
            // thumb and the bubble.
            mPaint.shader = null
            mPaint.color = circleColor
            it.drawCircle(progressX,height / 2f,circleNum,mPaint)

            mPath.reset()
            // Text size has to be set before the width and font-metrics reads below, since both
            // depend on it.
            mPaint.textSize= dpToPx(16f)

            val dynamic = "当前进度:".plus(progressNum)

            // Sum of the rounded-up width of each character
            val textWidth = if (dynamic.isNotEmpty()) {
                val widths = FloatArray(dynamic.length)
                mPaint.getTextWidths(dynamic, widths)
                var sum = 0
                for (w in widths) {
                    sum += Math.ceil(w.toDouble()).toInt()
                }
                sum
            } else 0
            // Box size is 12 dp padding on each side of the text, and the font's top-to-bottom
            // height plus 8 dp above and below.
            val strWidth = dpToPx(12f) * 2 + textWidth
            val strHeight = mPaint.fontMetrics.bottom - mPaint.fontMetrics.top + dpToPx(8f) * 2
            val radius = dpToPx(4f)

            // Rounded bubble above the thumb; it flips to the left side once progress passes 70
            var point = PointF(progressX,height / 2f - circleNum - dpToPx(8f));
            if (progressNum <= 70) {
                // The box's left edge sits 15 dp left of the tip and its bottom 10 dp above it;
                // p1..p4 are the top-left, top-right, bottom-right and bottom-left corners.
                var p1 =  PointF(point.x - dpToPx(15f),point.y - dpToPx(10f) - strHeight)
                var p2 =  PointF(point.x - dpToPx(15f) + strWidth,point.y - dpToPx(10f) - strHeight)
                var p3 =  PointF(point.x - dpToPx(15f) + strWidth,point.y - dpToPx(10f))
                var p4 =  PointF(point.x - dpToPx(15f) ,point.y - dpToPx(10f))
                // Starts at the tip, goes to the tail's left base, then clockwise round the box
                // with 4 dp corner arcs, and close joins the tail's right base back to the tip.
                mPath.moveTo(point.x, point.y)
                mPath.lineTo(point.x - dpToPx(5f), point.y - dpToPx(10f))
                mPath.lineTo(p4.x + radius, p4.y)
                mPath.arcTo(RectF(p4.x, p4.y - radius*2, p4.x + radius*2, p4.y), 90f, 90f)
                mPath.lineTo(p1.x, p1.y - radius)
                mPath.arcTo(RectF(p1.x, p1.y, p1.x + radius*2, p1.y + radius*2), 180f, 90f)
                mPath.lineTo(p2.x - radius, p2.y)
                mPath.arcTo(RectF(p2.x - radius*2, p2.y, p2.x, p2.y + radius*2), -90f, 90f)
                mPath.lineTo(p3.x, p3.y - radius)
                mPath.arcTo(RectF(p3.x - radius*2, p3.y - radius*2, p3.x, p3.y), 0f, 90f)
                mPath.lineTo(point.x + dpToPx(5f), point.y - dpToPx(10f))
                mPath.close()
            }else{
                // Mirror image: the box's right edge is 15 dp right of the tip, so it extends
                // leftward.
                var p1 =  PointF(point.x + dpToPx(15f) - strWidth,point.y - dpToPx(10f) - strHeight)
                var p2 =  PointF(point.x + dpToPx(15f) ,point.y - dpToPx(10f) - strHeight)
                var p3 =  PointF(point.x + dpToPx(15f),point.y - dpToPx(10f))
                var p4 =  PointF(point.x + dpToPx(15f) - strWidth,point.y - dpToPx(10f))
                // Traced counter-clockwise, so every arc uses a negative sweep to turn with the
                // path.
                mPath.moveTo(point.x, point.y)
                mPath.lineTo(point.x + dpToPx(5f), point.y - dpToPx(10f))
                mPath.lineTo(p3.x - radius, p3.y)
                mPath.arcTo(RectF(p3.x - radius*2, p3.y - radius*2, p3.x, p3.y), 90f, -90f)
                mPath.lineTo(p2.x, p2.y + radius)
                mPath.arcTo(RectF(p2.x - radius*2, p2.y, p2.x, p2.y + radius*2), 0f, -90f)
                mPath.lineTo(p1.x + radius, p1.y)
                mPath.arcTo(RectF(p1.x, p1.y, p1.x + radius*2, p1.y + radius*2), -90f, -90f)
                mPath.lineTo(p4.x, p4.y - radius)
                mPath.arcTo(RectF(p4.x, p4.y - radius*2, p4.x + radius*2, p4.y), 180f, -90f)
                mPath.lineTo(point.x - dpToPx(5f), point.y - dpToPx(10f))
                mPath.close()
            }

            // Filled with circleColor; the text color is only set afterwards.
            it.drawPath(mPath,mPaint)
            mPaint.color = android.graphics.Color.YELLOW

            if (progressNum <= 70) {
                // x is the box's left edge plus 12 dp padding; the baseline is the box top plus 8
                // dp plus the font height, raised by 5 dp.
                it.drawText(dynamic
                    ,point.x - dpToPx(15f)+ dpToPx(12f)
                    ,point.y - dpToPx(10f) - strHeight +  dpToPx(8f) + mPaint.fontMetrics.bottom - mPaint.fontMetrics.top - dpToPx(5f)
                    ,mPaint)
            } else{
                it.drawText(dynamic
                    ,point.x + dpToPx(15f) - strWidth+ dpToPx(12f)
                    ,point.y - dpToPx(10f) - strHeight +  dpToPx(8f) + mPaint.fontMetrics.bottom - mPaint.fontMetrics.top - dpToPx(5f)
                    ,mPaint)
            }
        }
    }

    override fun onTouchEvent(event: android.view.MotionEvent?): Boolean {
        event?.let {
            if (it.action == android.view.MotionEvent.ACTION_DOWN) {
                // The hit area is the track widened by circleR on every side, so a press just past
                // either end or slightly off the line still grabs the thumb.
                val left = marginLeft - circleR
                val right = width - marginRight + circleR
                val top = height / 2f - circleR
                val bottom = height / 2f + circleR
                if (it.x in left..right && it.y in top..bottom) {
                    moving = true
                    // Inverse of the onDraw mapping: x = 200 on the track above gives (200 - 40.5)
                    // / 319 * 100 = 50.
                    var pro = (it.x - marginLeft) / (width - marginLeft - marginRight) * 100
                    pro = if(pro < 0) 0f else if(pro > 100) 100f else pro
                    // toInt truncates the clamped value, so 49.9 becomes 49.
                    progressNum = pro.toInt()
                    invalidate()
                }
                Logger2.i("ACTION_DOWN",it.x,it.y)
            }
            if (it.action == android.view.MotionEvent.ACTION_UP) {
                Logger2.i("ACTION_UP")
                if (moving) {
                    moving = false
                }
            }
            if (it.action == android.view.MotionEvent.ACTION_MOVE) {
                Logger2.i("ACTION_MOVE",it.x,it.y)
                // Only a drag that began inside the hit area, or after setMoving(true), changes
                // the progress.
                if (moving) {
                    var pro = (it.x - marginLeft) / (width - marginLeft - marginRight) * 100
                    pro = if(pro < 0) 0f else if(pro > 100) 100f else pro
                    progressNum = pro.toInt()
                    invalidate()
                }
            }
        }

        // Returning true for every event, including a missed press, keeps this view receiving the
        // gesture's later MOVE and UP events.
        return true
    }
}
