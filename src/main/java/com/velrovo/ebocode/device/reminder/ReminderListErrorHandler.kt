/*
 * On false, turns off the list screen's auto-loading and stops the swipe refresh spinner; true
 * changes nothing.
 */
package com.velrovo.ebocode.device.reminder

class ReminderListErrorHandler(
    private val activity: ReminderListAct
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!value) {
            activity.autoLoadEnabled = value
            activity.viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
