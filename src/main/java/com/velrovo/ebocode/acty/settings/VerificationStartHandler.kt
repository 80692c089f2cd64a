/*
 * On success, sends a message for the given text and leaves the result to CountdownStartCallback;
 * on failure, only closes the loading dialog.
 */
package com.velrovo.ebocode.acty.settings

class VerificationStartHandler(
    private val activity: ChangeOrSettingPhonePasswordActivityKt,
    private val phoneOrEmailText: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.signLoginViewModel.sendMessage(
                activity,
                phoneOrEmailText,
                CountdownStartCallback(activity)
            )
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
