/*
 * A NestedScrollView that, whenever it handles a touch event, tells its parent chain not to
 * intercept touches, so ancestors cannot take over the gesture.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class MaxNestedScrollView2 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attributeSet, defStyleAttr) {

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Keep parent views from intercepting touch events while this view scrolls
        parent.requestDisallowInterceptTouchEvent(true)
        // Scrolling still runs through NestedScrollView unchanged; the only addition is the
        // interception flag.
        return super.onTouchEvent(ev)
    }

}
