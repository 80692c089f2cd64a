/*
 * Completes a request on the login screen: the loading dialog closes first, then success starts
 * the activity's countdown and failure hands the code and JSON message to
 * SignLoginActivity.handleLoginError.
 */
package com.velrovo.ebocode.login

import com.google.gson.JsonObject

class SignLoginFallbackCallback(
    private val activity: SignLoginActivity
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(
        isSend: Boolean,
        code: Int,
        errorMessage: JsonObject?
    ) {
        activity.loadingDialog.dismiss()
        if (isSend) {
            activity.startCountdown()
        } else {
            SignLoginActivity.handleLoginError(activity, code, errorMessage)
        }
    }
}
