/*
 * Draws a filled rectangle between startPoint and endPoint inside limitRect. The rectangle is also
 * held in normalized form, as fractions 0 to 1 of limitRect. setDrawRect and onSizeChanged convert
 * that form to pixel points, and getDrawRect converts the points back. Touch events go to a
 * GestureDetector built with MultiGestureListener, and clampToLimit pins a point to the edges of
 * limitRect.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.gesture.MultiGestureListener
import com.zenlero.ebo.intl.R

class MyDrawRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val startPoint = PointF()
    @JvmField val endPoint = PointF()

    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {

            color = ResourcesCompat.getColor(
                resources,R.color.theme_blue_99,context.theme
            )
            // With a 5px stroke, the drawn rect extends about 2.5px beyond the points on every
            // side.
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 5f
        }


    /**
     * Last normalized rect passed to setDrawRect; null until one is given.
     */
    var mDrawRectF:RectF?=null

    /**
     * A null rectF reuses the stored rect. Example: limit (100,50,500,350) and rect
     * (0.25,0.5,0.75,1) give start (200,200) and end (400,350).
     */
    fun setDrawRect(rectF: RectF?, limitRectF: RectF){
        Log.e("MyDrawRectView","setDrawRect limitRectF: $limitRectF")
        Log.e("MyDrawRectView","setDrawRect rectF: $rectF")
        if (rectF!=null){
            mDrawRectF = rectF
        }
        limitRect.set(limitRectF)
        // A zero-width limit returns before the points are computed or a redraw is posted,
        // although limitRect has already been updated.
        if (limitRect.width() == 0f) return
        mDrawRectF?.also {
            startPoint.x = limitRectF.width()*it.left+limitRectF.left
            startPoint.y = limitRectF.height()*it.top+limitRectF.top
            endPoint.x = limitRectF.width()*it.right+limitRectF.left
            endPoint.y = limitRectF.height()*it.bottom+limitRectF.top
        }
        postInvalidate()
    }

    fun resetPoints(){
        startPoint.also {
            it.x = 0f
            it.y = 0f
        }
        endPoint.also{
            it.x = 0f
            it.y = 0f
        }
        invalidate()
    }

    val limitRect = RectF()

    private val gestureDetector = GestureDetector(context, MultiGestureListener(4, this))

    /**
     * Inverse of the conversion in setDrawRect: each pixel point minus the limit's origin, divided
     * by the limit's size.
     */
    fun getDrawRect():RectF{
        return RectF(
            (startPoint.x - limitRect.left) / limitRect.width(),
            (startPoint.y - limitRect.top) / limitRect.height(),
            (endPoint.x - limitRect.left) / limitRect.width(),
            (endPoint.y - limitRect.top) / limitRect.height(),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rectF = getDrawRect()
        // A normalized rect exactly 1 wide and 1 high, such as one spanning the whole limitRect,
        // is not drawn.
        if (rectF.width() == 1f && rectF.height() == 1f){
            return
        }
        canvas.drawRect(startPoint.x,startPoint.y,endPoint.x,endPoint.y,paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The pixel points are recomputed from the current limitRect, not from the new w and h.
        mDrawRectF?.also {
            startPoint.x = limitRect.width()*it.left+limitRect.left
            startPoint.y = limitRect.height()*it.top+limitRect.top
            endPoint.x = limitRect.width()*it.right+limitRect.left
            endPoint.y = limitRect.height()*it.bottom+limitRect.top
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true for every event, including ACTION_DOWN, keeps the rest of each gesture
        // coming to this view.
        return true
    }

    companion object{
        fun clampToLimit(view:MyDrawRectView,point: PointF){
            // Each axis is clamped separately, so a point to the left of and above the limit moves
            // to its top-left corner.
            if (!view.limitRect.contains(point.x,point.y)){
                if (point.x < view.limitRect.left)
                    point.x = view.limitRect.left
                if (point.x > view.limitRect.right)
                    point.x = view.limitRect.right
                if (point.y<view.limitRect.top)
                    point.y = view.limitRect.top
                if (point.y > view.limitRect.bottom)
                    point.y = view.limitRect.bottom
            }
        }
    }
}
