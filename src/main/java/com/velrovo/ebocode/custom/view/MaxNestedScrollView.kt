/*
 * A NestedScrollView whose height is capped by a pixel maximum or a fraction of the screen height,
 * both read from attributes. The cap is fixed in the constructor. onMeasure applies it by
 * measuring the first child and allowing at most the smaller of the child's height and the cap.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.velrovo.ebocode.R

class MaxNestedScrollView : NestedScrollView {
    private var maxHeight: Int
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.MaxNestedScrollView, defStyleAttr, 0)
        val px = a.getDimension(0, 0f).toInt()
        this.maxHeight = px
        // 解析百分比属性
        val screenLimit = a.getFloat(1,1f)

        // 获取屏幕参数
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val point = Point()
        wm?.also {
            it.defaultDisplay?.also { display ->
                display.getSize(point)
            }
        }
        val height = point.y // 屏幕高度
        val maxHeightLimitScreen = (screenLimit*height).toInt()
        // Example with screen height 2000 and fraction 0.5: the limit is 1000, so px 0 gives 1000,
        // px 1200 gives 1000 and px 800 stays 800. Without a fraction, the default of 1 makes the
        // whole screen height the limit. With px 0 and no fraction the cap stays 0, which turns it
        // off.
        this.maxHeight = if ((px <= 0 && a.hasValue(1)) || px>maxHeightLimitScreen) maxHeightLimitScreen else px
        // 回收TypedArray
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureSpec = heightMeasureSpec
        // A first child must exist whenever the cap is positive. A child 1500 high with a cap of
        // 1000 yields AT_MOST 1000; a child 600 high yields AT_MOST 600.
        if (maxHeight > 0) {
            val view = getChildAt(0)
            view.measure(widthMeasureSpec, measureSpec)
            val height = view.measuredHeight // 获取内容真实高度
            val newHeight =
                if (maxHeight > height) height else maxHeight
            measureSpec = MeasureSpec.makeMeasureSpec(
                newHeight,
                MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(widthMeasureSpec, measureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 不让父组件滑动事件，只能自己滑动。
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return true
    }

    override fun getNestedScrollAxes(): Int {
        return 0
    }
}
