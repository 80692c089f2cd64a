/*
 * Sizes the bottom spacer view to the screen height left over below the list and logo area, minus
 * a 20dp margin. When that leftover is too small, a fixed height is used instead.
 */
package com.velrovo.ebocode.device.about

import androidx.constraintlayout.widget.ConstraintLayout

fun adjustLayoutHeight(activity: DeviceAboutAct) {
    activity.apply {
        // This is the whole list's measured height, not one row's. It is 0 if the view has not
        // been laid out yet.
        val itemHeight = viewBinding.recyclerView.height
        val location = IntArray(2)
        viewBinding.layoutLogo.getLocationInWindow(location)
        val logoLayoutHeight = viewBinding.layoutLogo.height
        //底部留白 = 屏幕高度 - 列表高度 - 图标区域高度 - 图标区域顶部位置 - 20dp
        var dist =
            resources.displayMetrics.heightPixels - itemHeight - logoLayoutHeight - location[1] -
                    (20.0f * resources.displayMetrics.density + 0.5f).toInt()
        //留白过小时取固定值
        if (dist < (10.0f * resources.displayMetrics.density + 0.5f).toInt()) {
            dist = (50.0f * resources.displayMetrics.density + 0.5f).toInt()
        }
        // Reassigning layoutParams makes the view request a new layout. The cast throws if the
        // spacer's parent is not a ConstraintLayout.
        viewBinding.viewBottomSpace.layoutParams = (viewBinding.viewBottomSpace.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                height = dist
            }
    }
}
