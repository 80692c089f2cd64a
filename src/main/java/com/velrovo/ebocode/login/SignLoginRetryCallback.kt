package com.velrovo.ebocode.login

import com.google.gson.n_2

class SignLoginRetryCallback(
    private val activity: SignLoginActivity
) : (Boolean, Int, n_2?) -> Unit {
    override fun invoke(
        isSuccess: Boolean,
        code: Int,
        message: n_2?
    ) {
        // The loading dialog closes first on both outcomes; success starts the countdown, failure
        // reports the code.
        activity.loadingDialog.dismiss()
        if (isSuccess) {
            SignLoginActivity.startCountdown(activity)
        } else {
            SignLoginActivity.handleLoginError(
                activity,
                code,
                message
            )
        }
    }
}
