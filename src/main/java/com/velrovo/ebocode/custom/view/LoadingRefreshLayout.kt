/*
 * A SmartRefreshLayout that swallows all touch input while mLoading is true.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LoadingRefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {
    var mLoading = false

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // The event's action is rewritten in place to ACTION_CANCEL and still passed to super, so
        // a gesture already under way ends, and true marks it handled. onTouchEvent and
        // onInterceptTouchEvent follow the same pattern, and in the intercept case true also takes
        // the event from the children.
        if (mLoading) {
            e.action = MotionEvent.ACTION_CANCEL
            super.dispatchTouchEvent(e)
            return true
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mLoading) {
            event.action = MotionEvent.ACTION_CANCEL
            super.onTouchEvent(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mLoading) {
            ev.action = MotionEvent.ACTION_CANCEL
            super.onInterceptTouchEvent(ev)
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
