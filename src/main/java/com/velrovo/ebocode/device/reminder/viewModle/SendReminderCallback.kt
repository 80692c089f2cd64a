/*
 * Handles the server reply to creating a reminder. Code 193100 puts the returned reminder into
 * ReminderViewModel's shared list, posts dataChanged and reports 0. Any other code reports 1, and
 * a failed request reports 2.
 */
package com.velrovo.ebocode.device.reminder.viewModle

import com.velrovo.ebocode.bean.ReminderAddBean
import app.util2.JsonUtils
import org.xutils.common.Callback

class SendReminderCallback(
    private val viewModel: ReminderViewModel,
    private val callBack: (Int) -> Unit
) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val reminders = viewModel.reminders
        val bean = JsonUtils.fromJson(
            ReminderAddBean::class.java, result
        )
        if (bean.code == 193100) {
            // Inserted at position 0 so it comes before every entry already loaded.
            reminders.add(0, bean.data)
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
