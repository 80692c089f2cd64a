/*
 * Handles the server reply to a reminder update. A reply with code 193100 puts the returned
 * reminder into ReminderViewModel's shared list in place of the one with reminderId, posts
 * dataChanged and reports 0. Any other code reports 1, and a failed request reports 2.
 */
package com.velrovo.ebocode.device.reminder.viewModle

import com.velrovo.ebocode.bean.ReminderAddBean
import app.util2.JsonUtils
import org.xutils.common.Callback

class PatchReminderCallback(
    private val reminderId: Int,
    private val viewModel: ReminderViewModel,
    private val callBack: (Int) -> Unit
) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val reminders = viewModel.reminders
        val bean = JsonUtils.fromJson(
            ReminderAddBean::class.java, result
        )
        if (bean.code == 193100) {

            // Replace the first entry with the same id by the updated one
            var index = -1
            for (i in reminders.indices) {
                if (reminders[i].id == reminderId) {
                    index = i
                    break
                }
            }
            // With no entry for the id the list stays as it is, yet the change is still posted and
            // 0 is reported.
            if (index >= 0) reminders[index] = bean.data
            viewModel.dataChanged.postValue(true)
            callBack.invoke(0)
        } else callBack.invoke(1)
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        callBack.invoke(2)
    }

    override fun onCancelled(cex: Callback.CancelledException?) {}

    override fun onFinished() {}

}
