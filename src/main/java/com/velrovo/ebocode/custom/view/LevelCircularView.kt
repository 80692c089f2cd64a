/*
 * A filled circle whose color encodes a level from 0 to 3, centered in the view with a radius of
 * half the measured width.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import functions.BinaryInvoker

class LevelCircularView : View {
    var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var level = 0
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    /**
     * The input is clamped to 0..3, so 5 becomes 3 and -2 becomes 0. Only a change of level
     * recolors the paint, calls listener with the level and paint color, and redraws. Level 0
     * keeps whatever color the paint already had. Because level starts at 0, an initial
     * setLevel(0) does nothing.
     */
    fun setLevel(newLevel:Int, listener: BinaryInvoker){
        var mNewLevel = newLevel
        if (mNewLevel>3){
            mNewLevel = 3
        }
        if (mNewLevel<0){
            mNewLevel = 0
        }
        if (level != mNewLevel){
            level = mNewLevel
            when(level){
                0 ->{}
                1 ->{
                    mPaint.color = Color.parseColor("#FF465F")
                }
                2 ->{
                    mPaint.color = Color.parseColor("#FF9632")
                }
                3 ->{
                    mPaint.color = Color.parseColor("#00A5FF")
                }
            }
            listener.invoke(level,mPaint.color)
            invalidate()
        }
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(measuredWidth/2f,measuredHeight/2f,measuredWidth/2f,mPaint)
    }
}
