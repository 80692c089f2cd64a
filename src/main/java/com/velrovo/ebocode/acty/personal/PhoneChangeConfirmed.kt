/*
 * Handles a phone-change result by always closing the loading dialog first. On success it stores
 * the new number on the current user, republishes that user and finishes with RESULT_OK.
 */
package com.velrovo.ebocode.acty.personal

import android.app.Activity
import com.velrovo.ebocode.login.LoginHelper

class PhoneChangeConfirmed(
        private val activity: UserChangePhoneAct,
        private val phone: String?,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.loadingDialog.dismiss()
        if (success) {
            // With no current user, the activity stays open even after success.
            LoginHelper.currentUser.value?.let { user ->
                user.phone_num = phone
                LoginHelper.currentUser.postValue(user)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
