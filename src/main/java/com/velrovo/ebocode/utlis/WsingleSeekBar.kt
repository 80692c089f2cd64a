/*
 * Draws a horizontal seek bar made of a full track, a played segment, a buffered segment and a
 * round thumb, all centred vertically and inset by marginLeft and marginRight. progressNum and
 * bufferProgressNum are percentages from 0 to 100, mapped linearly onto the inset width. A touch
 * that lands near the track starts a drag. Down and move events set progressNum, redraw, and
 * report through the callback, and release calls onProgressEnd. Code that sets the progress fields
 * directly must call notifyProgressChanged or invalidate to repaint.
 */
package com.velrovo.ebocode.utlis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import invite.ProgressCallback

/**
 * @Description: 自定义WSingleSeekBar
 */
class WsingleSeekBar(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Receives onProgressChanged during a drag and onProgressEnd on release. Every call is skipped
     * while this is null.
     */
    var mProgressNumBack: ProgressCallback? = null
    /**
     * The touch handler clamps this value to 0..100. The drawing code maps it onto the inset width
     * without clamping.
     */
    var progressNum = 0f//进度值0-100
    var bufferProgressNum = 0f//缓冲进度值0-100
    var moving = false//正在移动
    /**
     * Radius of the drawn thumb, which is also used as its shadow blur.
     */
    var circleNum = 0f
    /**
     * Half-size of the touch hit box, which is larger than the drawn thumb.
     */
    var circleR = 0f//补齐圆圈
    var lineH = 0f//线宽度
    var marginRight = 0f//适配右侧
    var marginLeft = 0f//适配左侧

    var circleColor = 0
    var lineColorStart = 0
    var lineColorEnd = 0
    var bufferColorStart = 0
    var bufferColorEnd = 0
    var curlineColorStart = 0
    var curlineColorEnd = 0
    val mPath = Path()
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mPaintCircle = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Repaints, then reports the current progress and whether a drag is in progress.
     */
    fun notifyProgressChanged() {
        invalidate()
        mProgressNumBack?.onProgressChanged(progressNum, moving)
    }

    private fun dpToPx(dp: Float): Float {
        // Adds 0.5 after scaling but keeps the result as a float, so 3dp at density 2 gives 6.5px.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Stops the parent from taking over the gesture, so horizontal drags inside a scrolling
        // container still reach onTouchEvent.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            mPaint.style = Paint.Style.FILL
            mPaint.strokeCap = Paint.Cap.ROUND
            mPaint.strokeWidth = lineH
            mPaint.shader = LinearGradient(
                marginLeft,
                height / 2.0f,
                (width - marginRight),
                height / 2.0f,
                lineColorStart,
                lineColorEnd,
                Shader.TileMode.CLAMP
            )
            canvas.drawLine(
                (marginLeft),
                height / 2.0f,
                (width - marginRight),
                height / 2.0f,
                mPaint
            )

            // With width 1000, both margins 100 and progress 25, the end is 100 + 800/100*25 =
            // 300.
            val progressEndX: Float = marginLeft + (width - marginLeft - marginRight)/100*progressNum
            mPaint.shader = LinearGradient(
                (marginLeft),
                height / 2.0f, ((width - marginRight)),
                height / 2.0f,
                curlineColorStart,
                curlineColorEnd,
                Shader.TileMode.CLAMP
            )
            canvas.drawLine(
                (marginLeft),
                height / 2.0f,
                progressEndX,//判断进度条
                height / 2.0f,
                mPaint
            )

            // The parts are painted as track, then played, then buffer, then thumb, so each later
            // part covers the earlier ones where they overlap.
            val bufferEndX: Float = marginLeft + (width - marginLeft - marginRight)/100*bufferProgressNum
            mPaint.shader = LinearGradient(
                (marginLeft),
                height / 2.0f, ((width - marginRight)),
                height / 2.0f,
                bufferColorStart,
                bufferColorEnd,
                Shader.TileMode.CLAMP
            )
            canvas.drawLine(
                (marginLeft),
                height / 2.0f,
                bufferEndX,//判断进度条
                height / 2.0f,
                mPaint
            )
            //绘制圆圈
            mPaintCircle.color = circleColor
            // The shadow sits 1dp below the thumb, and its blur equals the thumb radius.
            mPaintCircle.setShadowLayer(circleNum,dpToPx(0f),dpToPx(1f),Color.parseColor("#D2D2D7"))
            canvas.drawCircle(
                progressEndX,
                (height / 2.0).toFloat(),
                circleNum,
                mPaintCircle
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action === MotionEvent.ACTION_DOWN) {
                // The hit box is the inset track widened by circleR on each side and extended
                // circleR above and below the centre line.
                val left: Float = marginLeft - circleR
                val right: Float =
                    width - marginRight + circleR
                val top: Float = height / 2.0f - circleR
                val bottom: Float = height / 2.0f + circleR
                if (event.x in left..right && event.y >= top && event.y <= bottom) {
                    moving = true
                    // The touch x is converted to a clamped percentage. With width 1000 and
                    // margins 100, x=500 gives 400/800*100 = 50, and x=50 gives a negative value
                    // that becomes 0.
                    progressNum = if ((event.x - marginLeft) / (width - marginLeft - marginRight) * 100f < 0) {
                        0.0f
                    } else if ((event.x - marginLeft) / (width - marginLeft - marginRight) * 100F > 100) {
                        100.0f
                    } else {
                        (event.x - marginLeft) / (width - marginLeft - marginRight) * 100
                    }
                    notifyProgressChanged()
                }
            }
            // Only the release of a drag sets progressNum. This branch calls only onProgressEnd,
            // with no invalidate or onProgressChanged.
            if (event.action === MotionEvent.ACTION_UP && moving) {
                moving = false
                progressNum = if ((event.x - marginLeft) / (width - marginLeft - marginRight) * 100f < 0) {
                    0.0f
                } else if ((event.x - marginLeft) / (width - marginLeft - marginRight) * 100F > 100) {
                    100.0f
                } else {
                    (event.x - marginLeft) / (width - marginLeft - marginRight) * 100
                }
                mProgressNumBack?.onProgressEnd()
            }
            // ACTION_CANCEL is handled like a move, so the progress follows its last coordinate.
            if (event.action === MotionEvent.ACTION_MOVE || event.action === MotionEvent.ACTION_CANCEL) {
                if (moving) {
                    progressNum = if ((event.x - marginLeft) / (width - marginLeft - marginRight) * 100f < 0) {
                        0.0f
                    } else if ((event.x - marginLeft) / (width - marginLeft - marginRight) * 100F > 100) {
                        100.0f
                    } else {
                        (event.x - marginLeft) / (width - marginLeft - marginRight) * 100
                    }

                    notifyProgressChanged()
                }
            }
        }
        // Returns true for every event, including events outside the hit box, so the view keeps
        // receiving the rest of the gesture.
        return true
    }


    init {
        // The touch radius is the thumb radius plus 10dp.
        circleR = (dpToPx(6.5f) + dpToPx(10f))
        circleNum = dpToPx(6.5f)
        lineH = dpToPx(3f)
        marginLeft = (dpToPx(56f))
        marginRight = (dpToPx(56f))

        circleColor = Color.parseColor("#FFFFFF")
        lineColorStart = Color.parseColor("#EBEBF0")
        lineColorEnd = Color.parseColor("#EBEBF0")
        bufferColorStart = Color.parseColor("#3350C8FF")
        bufferColorEnd = Color.parseColor("#3350C8FF")
        curlineColorStart = Color.parseColor("#50C8FF")
        curlineColorEnd = Color.parseColor("#50C8FF")
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Default measuring is used, so the layout must supply a height. The hit box is centred at
     * height/2.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Works the same as assigning mProgressNumBack, and passing null stops all callbacks.
     */
    fun setCallBack(progressCallback: ProgressCallback?) {
        mProgressNumBack = progressCallback
    }
}
