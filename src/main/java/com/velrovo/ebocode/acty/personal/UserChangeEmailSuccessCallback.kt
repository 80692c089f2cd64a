/*
 * Closes the loading dialog after the email change. On success it writes the new email into the
 * logged-in user's info and posts it back to LoginHelper.currentUser so observers see it. It then
 * returns RESULT_OK and finishes the activity.
 */
package com.velrovo.ebocode.acty.personal

import android.app.Activity
import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.login.LoginHelper

class UserChangeEmailSuccessCallback internal constructor(
    private val activity: UserChangeEmailAct,
    private val email: String?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.loadingDialog.dismiss()
        if (success) {
            val currentUser = LoginHelper.currentUser
            val userInfo = currentUser.value as UserInfo?
            if (userInfo == null) return
            userInfo.email = email
            currentUser.postValue(userInfo)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
