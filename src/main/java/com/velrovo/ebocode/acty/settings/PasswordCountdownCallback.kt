/*
 * Handles the sendCodeForEmail result that PasswordSendHandler starts: the dialog closes first,
 * then success restarts the countdown and failure goes to handleLoginError.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.acty.collar.CollarCountDownTimer
import com.google.gson.JsonObject

class PasswordCountdownCallback(
    private val activity: ChangeOrSettingPhonePasswordActivityKt
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(success: Boolean, code: Int, error: JsonObject?) {
        activity.loadingDialog.dismiss()
        if (success) {
            // Any running timer is cancelled before being replaced.
            activity.collarHelper?.cancel()
            activity.collarHelper = CollarCountDownTimer(activity)
            activity.collarHelper?.start()
        } else {
            ChangeOrSettingPhonePasswordActivityKt.handleLoginError(activity, code, error)
        }
    }
}
