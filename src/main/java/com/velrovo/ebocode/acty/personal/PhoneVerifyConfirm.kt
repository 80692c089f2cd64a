/*
 * Chains verification into sending a code: success requests the SMS through
 * PhoneSendResultHandler, which dismisses the loading dialog, and failure dismisses it here.
 */
package com.velrovo.ebocode.acty.personal

class PhoneVerifyConfirm(
        private val activity: UserChangePhoneAct,
        private val phone: String,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.viewModel.sendPhoneMessage(
                    activity,
                    phone,
                    PhoneSendResultHandler(activity)
            )
        } else {
            activity.loadingDialog.dismiss()
        }
    }
}
