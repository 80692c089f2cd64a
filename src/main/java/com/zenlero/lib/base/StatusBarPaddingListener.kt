package com.zenlero.lib.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the status bar height to the view's own top padding and the navigation bar height to its
 * bottom padding whenever insets arrive.
 */
class StatusBarPaddingListener(private val baseTop: Int, private val baseBottom: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(v.paddingLeft, baseTop + statusBar.top, v.paddingRight, baseBottom + navigationBar.bottom)
        return insets
    }
}
