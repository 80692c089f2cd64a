/*
 * Fills the account field of the password screen from the user profile and sets isChinaPhone to
 * match the source it used.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePasswordBinding

class UserInfoHandler(
    private val activity: ChangeOrSettingPhonePasswordActivityKt
) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        // When both values are set the email wins; when both are null or empty, the field and
        // isChinaPhone keep their current values.
        if (!userInfo.email.isNullOrEmpty()) {
            val binding = activity.viewBinding as ActivityChangeOrSettingPhonePasswordBinding
            binding.textPhone.setText(userInfo.email)
            activity.isChinaPhone = false
            activity.updateTabState(false)
        } else if (!userInfo.phone_num.isNullOrEmpty()) {
            val binding = activity.viewBinding as ActivityChangeOrSettingPhonePasswordBinding
            binding.textPhone.setText(userInfo.phone_num)
            activity.isChinaPhone = true
            activity.updateTabState(false)
        }
    }
}
