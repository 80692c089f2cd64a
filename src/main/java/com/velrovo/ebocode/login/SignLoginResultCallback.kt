package com.velrovo.ebocode.login

import com.google.gson.n_2

class SignLoginResultCallback(
    private val activity: SignLoginActivity
) : (Boolean, Int, n_2?) -> Unit {
    override fun invoke(
        result: Boolean,
        errorCode: Int,
        errorMsg: n_2?
    ) {
        // Dismissed before branching, so the loading dialog closes on both success and error.
        activity.loadingDialog.dismiss()
        if (result) {
            SignLoginActivity.startCountdown(activity)
        } else {
            SignLoginActivity.handleLoginError(activity, errorCode, errorMsg)
        }
    }
}
