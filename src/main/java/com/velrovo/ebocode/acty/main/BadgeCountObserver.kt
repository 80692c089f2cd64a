/*
 * Shows the badge count on the main screen, hiding the badge for values of zero or below.
 */
package com.velrovo.ebocode.acty.main

import android.view.View
import com.velrovo.ebocode.databinding.ActivityMainKtBinding

/**
 * 根据数量更新主页面角标。
 */
class BadgeCountObserver(
    private val activity: MainActivityKt,
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        val viewBinding = activity.getViewBinding() as ActivityMainKtBinding
        if (value == -1 || value!! <= 0) {
            viewBinding.tipsView.visibility = View.GONE
            return
        }
        val badgeeView = viewBinding.tipsView
        badgeeView.visibility = View.VISIBLE
        // Counts above 99 show "···": 120 gives "···", while 42 gives "42".
        if (value > 99) {
            badgeeView.text = "···"
        } else {
            badgeeView.text = value.toString()
        }
    }
}
