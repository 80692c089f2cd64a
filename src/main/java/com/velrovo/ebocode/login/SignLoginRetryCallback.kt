/*
 * Ends a login-screen request: the loading dialog is dismissed in both cases, after which success
 * starts the activity's countdown and failure forwards the code and possibly null JSON message to
 * SignLoginActivity.handleLoginError.
 */
package com.velrovo.ebocode.login

import com.google.gson.JsonObject

class SignLoginRetryCallback(
    private val activity: SignLoginActivity
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(
        isSuccess: Boolean,
        code: Int,
        message: JsonObject?
    ) {
        activity.loadingDialog.dismiss()
        if (isSuccess) {
            activity.startCountdown()
        } else {
            SignLoginActivity.handleLoginError(
                activity,
                code,
                message
            )
        }
    }
}
