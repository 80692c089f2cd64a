/*
 * Handles the result of sending an email verification code, and always closes the loading dialog
 * first. On success it starts the resend countdown by disabling the get-code button and posting
 * the activity's runnableTask on that button. Codes 21092724 and 21092726 show a tips dialog built
 * from the response's lock_time. Codes 21092725 and 21092727 show one built from
 * blocked_time_left. Any other positive code shows a generic server-error toast, and zero or
 * negative codes show nothing.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.databinding.ActivityUserChangeEmailBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import com.velrovo.ebocode.dialog.CommonTipsDialog

class ChangeEmailSendCodeCallback internal constructor(private val activity: UserChangeEmailAct) :
    (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(success: Boolean, code: Int, response: JsonObject?) {
        activity.loadingDialog.dismiss()
        if (success) {
            // The get-code button stays disabled while runnableTask counts down from this value.
            activity.countdownSeconds = 60
            (activity.viewBinding as ActivityUserChangeEmailBinding).sendCodeView.isEnabled = false
            (activity.viewBinding as ActivityUserChangeEmailBinding).sendCodeView.post(activity.runnableTask)

            // This return keeps the error handling below from running on success.
            return
        }
        val baseAct = activity
        // Too many wrong codes: tell how long code input stays locked
        if (code == 21092724 || code == 21092726) {
            val template = baseAct.getString(R.string.txt_message_code_multiple_input_errors_tips)
            val time = JsonFieldUtils.toIntOrNull(response?.get("lock_time"))
            // A missing or non-integer lock_time becomes 0, so the tip is still formatted.
            val description = baseAct.formatCountdown(time ?: 0, template)
            val dialog = CommonTipsDialog(activity)
            dialog.setSubtitleText(baseAct.getString(R.string.txt_tips))
            dialog.setContentText(description)
            dialog.show()
        } else if (code != 21092725 && code != 21092727) {
            // Non-positive failure codes get no message at all.
            if (code > 0) {
                ToastUtils.showMessage(baseAct.getString(R.string.txt_server_error))
            }
        } else {
            // Account locked: tell how long the lock lasts
            val template = baseAct.getString(R.string.txt_account_locked_by_message_tips)
            // As above, a missing or non-integer blocked_time_left falls back to 0.
            val time = JsonFieldUtils.toIntOrNull(response?.get("blocked_time_left"))
            val description = baseAct.formatCountdown(time ?: 0, template)
            val dialog = CommonTipsDialog(activity)
            dialog.setSubtitleText(baseAct.getString(R.string.txt_tips))
            dialog.setContentText(description)
            dialog.show()
        }
    }
}
