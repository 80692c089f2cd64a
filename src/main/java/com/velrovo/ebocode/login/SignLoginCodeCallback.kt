package com.velrovo.ebocode.login

class SignLoginCodeCallback(
    private val activity: SignLoginActivity,
    private val phoneOrEmail: String
) : (Boolean) -> Unit {
    /**
     * On false only the loading dialog closes; true goes on to sendCodeForEmail.
     */
    override fun invoke(completed: Boolean) {
        if (completed) {
            activity.viewModel.sendCodeForEmail(activity, phoneOrEmail, SignLoginResultCallback(activity))
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
