/*
 * Shows the current user's nickname as the hint of the name-edit field each time user info is
 * delivered.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.bean.UserInfo

class NicknameHintUpdater(
        private val activity: EditNameAct,
) : (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        activity.viewBinding.editText.hint = info.nickname
    }
}
