/*
 * Handles the answer to the email-change prompt: on a yes it asks the view model to mail a code to
 * the email, with ChangeEmailSendCodeCallback handling the reply; on a no it dismisses the loading
 * dialog.
 */
package com.velrovo.ebocode.acty.personal

class ChangeEmailConfirmCallback internal constructor(
    private val activity: UserChangeEmailAct,
    private val email: String
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val viewModel = activity.viewModel
            viewModel.sendEmailMessage(activity, email, ChangeEmailSendCodeCallback(activity))
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
