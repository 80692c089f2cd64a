package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class LevelLineView : View {
    var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** Password strength (0 to 4); the bar fills level thirds of the width, clipped at the full width. */
    private var level = 0

    fun setLevel(level: Int) {
        this.level = level
        invalidate()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // One third of the width, e.g. 300px gives 100f.
        val singleWidth = (measuredWidth / 3f)
        canvas?.drawRect(0f,0f,singleWidth*level,measuredHeight.toFloat(),mPaint)
    }
}
