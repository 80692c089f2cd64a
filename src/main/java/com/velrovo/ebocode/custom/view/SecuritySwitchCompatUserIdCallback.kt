/*
 * Handles a string response listing users and, when one is found, records it in the layout's
 * member map. onSuccess parses the body as JSON. Code 193100 with a positive data.count stores the
 * first entry of data.results as a MemberUserInfo keyed by its id. A count of 0 or less shows a
 * user-not-found toast, and any other code shows a server-error toast. A request error shows a
 * network hint.
 */
package com.velrovo.ebocode.custom.view

import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import org.xutils.common.Callback

class SecuritySwitchCompatUserIdCallback(private val layout: UserProfilePictureLayout) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(6, "SecuritySwitchCompat", "onSuccess: $result")
        val inviteMemberResult = JsonUtils.fromJson(JsonObject::class.java, result)
        val code = inviteMemberResult.get("code").asInt
        when (code) {
            193100 -> {
                val count = inviteMemberResult.getAsJsonObject("data").get("count").asInt
                if (count > 0) {
                    val user = inviteMemberResult.getAsJsonObject("data")
                        .getAsJsonArray("results")
                        .get(0)
                        .asJsonObject
                    val username = user.get("username").asString
                    // Optional fields fall back: avatar to an empty string, nickname to username
                    // and gender to 0. Region, email and phone may stay null.
                    val avatar = JsonFieldUtils.optString(user.get("avatar")) ?: ""
                    val userId = user.get("id").asInt
                    val nickName = JsonFieldUtils.optString(user.get("nickname")) ?: username
                    val country = JsonFieldUtils.optString(user.get("registry_region"))
                    val email = JsonFieldUtils.optString(user.get("email"))
                    val phoneNum = JsonFieldUtils.optString(user.get("phone_num"))
                    val gender = JsonFieldUtils.optInt(user.get("gender")) ?: 0
                    // A later lookup of the same id replaces the stored entry.
                    layout.mArrayMap[userId] = MemberUserInfo(userId, username, avatar, nickName, country, gender, email, phoneNum)
                } else {
                    ToastUtils.showToast(R.string.txt_user_not_exist)
                }
            }

            else -> {
                ToastUtils.showToast(R.string.txt_server_error)
            }
        }
    }

    override fun onFinished() {
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

}
