/*
 * When the preceding step succeeds, reopens the loading dialog and has the view model check the
 * SMS code, with the phone flag true and the area code. A failure only dismisses the dialog.
 */
package com.velrovo.ebocode.login

import com.velrovo.ebocode.login.viewModel.SignLoginViewModel

/** On success, checks the phone code through the view model. */
class PhoneCodeSubmitCallback(
    private val activity: SignLoginActivity,
    private val phone: String,
    private val code: String,
    private val phoneArea: String
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.loadingDialog.dismiss()
        if (result) {
            activity.loadingDialog.show()
            // PhoneCodeLoginCallback takes the area before the code, unlike this class's
            // constructor, so the arguments are reordered here.
            SignLoginViewModel.checkMessage(
                true, phone, code, phoneArea,
                PhoneCodeLoginCallback(activity, phone, phoneArea, code)
            )
        }
    }
}
