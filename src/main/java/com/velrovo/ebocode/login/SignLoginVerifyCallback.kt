package com.velrovo.ebocode.login

/**
 * On failure only the loading dialog closes; success goes on to sendMessage.
 */
class SignLoginVerifyCallback(
    private val activity: SignLoginActivity,
    private val phoneOrEmail: String
) : (Boolean) -> Unit {
    override fun invoke(verified: Boolean) {
        if (verified) {
            activity.viewModel.sendMessage(activity, phoneOrEmail, SignLoginResultHandler(activity))
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
