/*
 * Shows the user's email in the email field; a null or empty email leaves the field's current text
 * as it is.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.databinding.ActivityUserEmailBinding

class UserEmailBinder(private val act: UserEmailAct) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        if (!userInfo.email.isNullOrEmpty()) {
            (act.viewBinding as ActivityUserEmailBinding).emailTv.text = userInfo.email
        }
    }
}
