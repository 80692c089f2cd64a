/*
 * Draws itself and its children at 95% size around the centre while pressed. drawableStateChanged
 * invalidates on each state change, so pressing and releasing redraws. onSizeChanged keeps the
 * pivot at the centre.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout

class DeviceListLayout : ConstraintLayout {
    companion object {
        const val DEFAULT_STATE = 0
    }

    var viewWidth = 0
    var viewHeight = 0

    constructor(context: Context): super(context) {
        // Without this call, the overridden draw() is skipped for this ViewGroup and the press
        // scaling never applies.
        setWillNotDraw(false)

    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?,
                defStyle: Int): super(context, attrs, defStyle) {
        setWillNotDraw(false)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // A change in pressed state alone would not trigger the redraw that applies or removes the
        // scaling.
        invalidate()
    }
    override fun draw(canvas: Canvas) {
        if (isPressed){
            // 按下时缩小绘制
            canvas.scale(0.95f,0.95f,pivotX,pivotY)
        }
        // Logs at error level on every draw, pressed or not.
        Log.e("DeviceListLayout", "drawableStateChanged: "+isPressed )
        super.draw(canvas)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // These are the View's pivot properties, so they also serve as the centre for any scale or
        // rotation set on the view.
        pivotX = viewWidth / 2f
        pivotY = viewHeight / 2f
    }
}
