/*
 * Finishes a login-screen request by closing the loading dialog, then starting the countdown on
 * success or passing the error code and JSON message to handleLoginError.
 */
package com.velrovo.ebocode.login

import com.google.gson.JsonObject

class SignLoginResultCallback(
    private val activity: SignLoginActivity
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(
        result: Boolean,
        errorCode: Int,
        errorMsg: JsonObject?
    ) {
        activity.loadingDialog.dismiss()
        if (result) {
            activity.startCountdown()
        } else {
            SignLoginActivity.handleLoginError(activity, errorCode, errorMsg)
        }
    }
}
