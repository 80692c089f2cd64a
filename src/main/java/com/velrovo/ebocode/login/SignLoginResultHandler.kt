/*
 * Finishes a code request by always dismissing the loading dialog, then either starts the
 * activity's countdown on success or passes the reply code and user JSON to handleLoginError.
 */
package com.velrovo.ebocode.login

import com.google.gson.JsonObject

/** Starts the countdown on success, otherwise reports the error. */
class SignLoginResultHandler(
    private val activity: SignLoginActivity
) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(result: Boolean, code: Int, user: JsonObject?) {
        activity.loadingDialog.dismiss()
        if (result) {
            activity.startCountdown()
        } else {
            SignLoginActivity.handleLoginError(activity, code, user)
        }
    }
}
