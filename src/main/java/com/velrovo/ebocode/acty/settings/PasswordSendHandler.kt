/*
 * On success, requests an email code for the given text; otherwise closes the loading dialog.
 */
package com.velrovo.ebocode.acty.settings

class PasswordSendHandler(
    private val activity: ChangeOrSettingPhonePasswordActivityKt,
    private val phoneOrEmailText: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.signLoginViewModel.sendCodeForEmail(
                activity,
                phoneOrEmailText,
                PasswordCountdownCallback(activity)
            )
        } else {
            // On success the dialog stays open until PasswordCountdownCallback closes it.
            activity.loadingDialog.dismiss()
        }
    }
}
