/*
 * Base for view-binding activities that are also a SlidingPaneLayout listener, so opening the pane
 * closes the page.
 */
package com.velrovo.ebocode.base

import android.os.Bundle
import android.view.View
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.viewbinding.ViewBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBActivity

abstract class BaseWSingleActivity<T : ViewBinding> : BaseVBActivity<T>(), SlidingPaneLayout.PanelSlideListener {
    override fun onPanelClosed(panel: View) {
    }

    /**
     * Slide progress and onCreate are final here, so subclasses cannot hook into them.
     */
    final override fun onPanelSlide(view: View, slideOffset: Float) {
    }

    // Swiping the panel open closes the page
    override fun onPanelOpened(view: View) {
        finish()
        // An enter animation of 0 means the page underneath appears with no animation while this
        // one slides out.
        overridePendingTransition(0, R.anim.slide_out)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
