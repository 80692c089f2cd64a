/*
 * Ignores its argument, even null: it shows the empty placeholder when reminders are null or
 * empty, hides it otherwise, redraws the whole list and ends the swipe refresh spinner.
 */
package com.velrovo.ebocode.device.reminder

import android.view.View

class ReminderListRefreshHandler(
    private val activity: ReminderListAct
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        if (activity.viewModel.reminders.isNullOrEmpty()) {
            activity.viewBinding.emptyGroup.visibility = View.VISIBLE
        } else {
            activity.viewBinding.emptyGroup.visibility = View.GONE
        }
        activity.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        activity.viewBinding.swipeRefreshLayout.isRefreshing = false
    }
}
