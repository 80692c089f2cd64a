/*
 * When the preceding step succeeds, reopens the loading dialog and has the view model check the
 * email code, with the phone flag false and an empty area, passing the reply to
 * EmailCodeLoginCallback. A failure only dismisses the dialog.
 */
package com.velrovo.ebocode.login

import com.velrovo.ebocode.login.viewModel.SignLoginViewModel

/** On success, checks the email code through the view model. */
class EmailCodeSubmitCallback(
    private val activity: SignLoginActivity,
    private val email: String,
    private val code: String
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.loadingDialog.dismiss()
        if (result) {
            activity.loadingDialog.show()
            SignLoginViewModel.checkMessage(
                false, email, code, "",
                EmailCodeLoginCallback(activity, email, code)
            )
        }
    }
}
