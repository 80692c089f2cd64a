/*
 * Fills the area-code and phone-number fields from user info, appending " | " after the area code.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.databinding.ActivityUserPhoneBinding

class UserPhoneBinder(private val act: UserPhoneAct) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        (act.viewBinding as ActivityUserPhoneBinding).areaText.text = userInfo.phone_area + " | "
        // A null or empty number leaves the field untouched; for example, 13812345678 has 11
        // characters, so replaceRange(3, 7) shows 138****5678, and numbers of 7 characters or
        // fewer are shown unmasked.
        if (!userInfo.phone_num.isNullOrEmpty()) {
            // Longer numbers are masked, keeping the first 3 and the last 4 digits
            (act.viewBinding as ActivityUserPhoneBinding).phoneText.text =
                userInfo.phone_num?.let { if (it.length > 7) it.replaceRange(3, it.length - 4, "****") else it }
        }
    }
}
