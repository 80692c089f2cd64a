package com.velrovo.ebocode.login

import com.google.gson.n_2

class SignLoginFallbackCallback(
    private val activity: SignLoginActivity
) : (Boolean, Int, n_2?) -> Unit {
    override fun invoke(
        isSend: Boolean,
        code: Int,
        errorMessage: n_2?
    ) {
        // Dismissed before branching, so the loading dialog closes on both send success and error.
        activity.loadingDialog.dismiss()
        if (isSend) {
            SignLoginActivity.startCountdown(activity)
        } else {
            SignLoginActivity.handleLoginError(activity, code, errorMessage)
        }
    }
}
