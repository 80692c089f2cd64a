/*
 * Copies the gender from received user info onto the edit screen, then refreshes its gender views.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.bean.UserInfo

internal class GenderInfoCallback(private val activity: EditGenderAct) : (UserInfo) -> Unit{
    override operator fun invoke(info: UserInfo) {
        activity.gender = info.gender
        activity.updateGenderViews()
    }

}
