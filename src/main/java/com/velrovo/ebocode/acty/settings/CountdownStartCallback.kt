/*
 * Handles the sendMessage result that VerificationStartHandler starts: it closes the loading
 * dialog, then restarts the countdown or passes the failure on.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.acty.collar.CollarCountDownTimer
import com.google.gson.JsonObject

class CountdownStartCallback(
    private val activity: ChangeOrSettingPhonePasswordActivityKt
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(success: Boolean, code: Int, error: JsonObject?) {
        activity.loadingDialog.dismiss()
        if (success) {
            // Cancelling the previous timer before replacing it keeps a repeated send from leaving
            // it running.
            activity.collarHelper?.cancel()
            activity.collarHelper = CollarCountDownTimer(activity)
            activity.collarHelper?.start()
        } else {
            ChangeOrSettingPhonePasswordActivityKt.handleLoginError(activity, code, error)
        }
    }
}
