/*
 * Moves the attached view along with an AppBarLayout sibling by copying the bar's top into the
 * view's translationY, so a bar scrolled 40px up (top = -40) lifts the view by 40px.
 */
package com.velrovo.ebocode.device.files.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FilesBehaviorHeader(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // 关键点：取 AppBarLayout 的顶部值并赋给子 View，使子 View 随 AppBarLayout 移动。
        if (dependency is AppBarLayout) {
            child.translationY = dependency.top.toFloat()
        }
        // False tells the coordinator that the child's size and layout position did not change;
        // only its translation did.
        return false
    }
}
