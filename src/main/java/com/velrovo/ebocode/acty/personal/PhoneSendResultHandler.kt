/*
 * Reacts to the result of sending a phone verification code, always closing the loading dialog
 * first. Success sets a 60-second countdown, disables the send button and posts the activity's
 * runnableTask. Failures with the known lock codes show a tips dialog whose text comes from
 * formatCountdown and a server-supplied time. Other positive error codes show a generic
 * server-error toast.
 */
package com.velrovo.ebocode.acty.personal

import com.zenlero.ebo.intl.R
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils

class PhoneSendResultHandler(private val activity: UserChangePhoneAct) :
        (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(success: Boolean, errorCode: Int, data: JsonObject?) {
        activity.loadingDialog.dismiss()
        if (success) {
            activity.countdownSeconds = 60
            activity.mViewBinding.sendCodeView.isEnabled = false
            // Posting through the button's view runs runnableTask later on the UI thread.
            activity.mViewBinding.sendCodeView.post(activity.runnableTask)
        } else {
            when (errorCode) {
                // These codes read lock_time from data; a missing or non-integer value becomes 0
                // before formatting.
                21092724, 21092726 -> {
                    val counts = activity.getString(R.string.txt_message_code_multiple_input_errors_tips)
                    val time = JsonFieldUtils.toIntOrNull(data?.get("lock_time")) ?: 0
                    val fullCount = activity.formatCountdown(time, counts)
                    val tip = CommonTipsDialog(activity)
                    tip.setSubtitleText(activity.getString(R.string.txt_tips))
                    tip.setContentText(fullCount)
                    tip.show()
                }

                // These codes read blocked_time_left instead, with the same fallback to 0.
                21092725, 21092727 -> {
                    val counts = activity.getString(R.string.txt_account_locked_by_message_tips)
                    val time = JsonFieldUtils.toIntOrNull(data?.get("blocked_time_left")) ?: 0
                    val fullCount = activity.formatCountdown(time, counts)
                    val tip = CommonTipsDialog(activity)
                    tip.setSubtitleText(activity.getString(R.string.txt_tips))
                    tip.setContentText(fullCount)
                    tip.show()
                }

                else -> {
                    // Zero or negative codes show nothing.
                    if (errorCode > 0)
                        ToastUtils.showMessage(activity.getString(R.string.txt_server_error))
                }
            }
        }
    }
}
