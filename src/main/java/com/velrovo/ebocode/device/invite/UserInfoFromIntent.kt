/*
 * Returns the MemberUserInfo parcel stored under "USER_INFO_KEY" in the launching intent, or null
 * when it is absent.
 */
package com.velrovo.ebocode.device.invite

class UserInfoFromIntent(private val owner: UserInfoAct) : () -> MemberUserInfo? {
    override fun invoke(): MemberUserInfo? {
        return owner.intent.getParcelableExtra<MemberUserInfo>("USER_INFO_KEY")
    }
}
