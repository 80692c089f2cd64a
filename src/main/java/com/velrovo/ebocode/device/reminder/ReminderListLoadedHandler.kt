/*
 * After a load reports true, shows the empty placeholder when the view model's reminders are null
 * or empty, hides it otherwise, and redraws the whole list; false does nothing.
 */
package com.velrovo.ebocode.device.reminder

import android.view.View

class ReminderListLoadedHandler(
    private val activity: ReminderListAct,
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) {
            if (activity.viewModel.reminders.isNullOrEmpty()) {
                activity.viewBinding.emptyGroup.visibility = View.VISIBLE
            } else {
                activity.viewBinding.emptyGroup.visibility = View.GONE
            }
            activity.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
