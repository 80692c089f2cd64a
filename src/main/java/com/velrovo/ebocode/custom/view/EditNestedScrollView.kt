/*
 * A NestedScrollView that, each time it handles a touch event, tells its parent not to intercept
 * touches, so the parent cannot take over the scroll gesture.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class EditNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        this.parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }
}
