/*
 * Handles the JSON reply of a user lookup. It keeps only the first result, built into a
 * MemberUserInfo and stored in the layout's mArrayMap under the user id. An empty result list, an
 * unexpected code or a failed request shows a toast instead. Storing the entry does not relayout
 * or redraw the layout.
 */
package com.velrovo.ebocode.custom.view

import android.util.Log
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2

import org.xutils.common.Callback

class UserQueryCallback(private val layout: AvatarIconLayout) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        // Logs the full response at error level.
        Logger2.log(Log.ERROR, AvatarIconLayout::class.java.simpleName, "onSuccess: $result")
        val root = JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject
        // Only code 193100 leads to parsing. Any other code shows the server-error toast. code,
        // data, count, results, username and id are read without null checks, so they must be
        // present.
        if (root.get("code").asInt == 193100) {
            if (root.getAsJsonObject("data").get("count").asInt > 0) {
                // When count is above 1, every result after the first is ignored.
                val userData = root.getAsJsonObject("data").getAsJsonArray("results").get(0).asJsonObject
                val user = userData.get("username").asString
                val avatar = JsonFieldUtils.getString(userData.get("avatar"))
                val id = userData.get("id").asInt
                val nickname = JsonFieldUtils.getString(userData.get("nickname"))
                // Example: with no nickname in the reply, the display name falls back to username.
                val nik = nickname?: user
                val region = JsonFieldUtils.getString(userData.get("registry_region"))
                val email = JsonFieldUtils.getString(userData.get("email"))
                val phoneNumber =JsonFieldUtils.getString(userData.get("phone_num"))
                // gender defaults to 0 when the field is missing or unreadable.
                val gender = JsonFieldUtils.getInt(userData.get("gender")) ?: 0
                // A second lookup for the same id replaces the earlier entry.
                layout.mArrayMap[id] = MemberUserInfo(id, user, avatar, nik, region, gender, email, phoneNumber)
            } else {
                ToastUtils.showToast(R.string.txt_user_not_exist)
            }
        } else {
            ToastUtils.showToast(R.string.txt_server_error)
        }
    }

    override fun onError(ex: Throwable, isOnCallback: Boolean) {
        // Every request failure shows the same server-error toast as a bad code.
        ToastUtils.showToast(R.string.txt_server_error)
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onFinished() {
    }
}
