/*
 * Displays an image stretched to the view's width with its aspect ratio kept, and paints a
 * watermark drawable near the bottom-left corner plus, when enabled, a close badge on the
 * watermark's top-right corner. onMeasure derives the height and then positions both drawables
 * from it, so they follow the image's bottom edge; onDraw paints them only while waterMark is set.
 */
package com.velrovo.ebocode.share.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.zenlero.ebo.intl.R
import app.gesture.MultiGestureListener
import command.CommandUtils

class ShareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    @JvmField var waterMark = false
    var closeCallback: (() -> Unit)? = null
    @JvmField var waterMarkClose = false
    private val gestureDetector by lazy{ GestureDetector(context, MultiGestureListener(9, this)) }
    private val waterDrawable: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ebo_water_mark) }
    private val waterWidth = CommandUtils.dpToPx(58f, resources).toInt()
    private val waterHeight = CommandUtils.dpToPx(23f, resources).toInt()
    private val waterMargin = CommandUtils.dpToPx(7f, resources).toInt()
    private val waterBottomMargin = CommandUtils.dpToPx(5f, resources).toInt()
    private val waterCloseDrawable: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ebo_water_mark_close) }
    private val closeSize = CommandUtils.dpToPx(6f, resources).toInt()

    init {
        // FIT_XY fills the exact size computed in onMeasure, which already matches the image's
        // aspect ratio.
        scaleType = ScaleType.FIT_XY
        setPadding(0,0,0,0)
        waterMark = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(waterMark) {
            waterDrawable?.draw(canvas)
            if(waterMarkClose) {
                waterCloseDrawable?.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        // Without a drawable the given specs are kept and the watermark bounds are left unset.
        drawable?.let {
            // Example: width 1080 and a 540 x 960 drawable give scale 2 and a height of 1920.
            val scale = width/it.intrinsicWidth
            drawable?.let {
                setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec((it.intrinsicHeight*scale).toInt(), MeasureSpec.AT_MOST))

                waterDrawable?.setBounds(waterMargin, measuredHeight - waterBottomMargin - waterHeight,
                    waterMargin + waterWidth, measuredHeight - waterBottomMargin)
                // The badge is a square of side 2 * closeSize centred on the watermark's top-right
                // corner.
                waterCloseDrawable?.setBounds(waterMargin + waterWidth - closeSize, measuredHeight - waterBottomMargin - waterHeight - closeSize,
                    waterMargin + waterWidth + closeSize, measuredHeight - waterBottomMargin - waterHeight + closeSize)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Consumes the event whatever the gesture detector does with it.
        return true
    }

    fun setWaterMark(on: Boolean) {
        waterMark = on
        // Turning the watermark on or off also hides the close badge.
        waterMarkClose = false
        postInvalidate()
    }

    fun setWaterMarkClose(on: Boolean) {
        waterMarkClose = on
        postInvalidate()
    }
}
