/*
 * Loads one robot's members from the server and publishes them for the activity. getDeviceMembers
 * queries robot_members for robotId and rebuilds members from the JSON response, flagging an entry
 * true when its username matches the signed-in user. membersLiveData receives the list when the
 * request finishes. The same ArrayList instance is posted every time, so observers see its
 * contents change in place.
 */
package com.velrovo.ebocode.device.super_

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import app.util2.JsonUtils
import app.util2.Logger2

class SuperViewModel(app: Application) : BaseViewModel(app) {

    // first: whether the member is the signed-in user
    val members = arrayListOf<Pair<Boolean, MemberUserInfo>>()
    /**
     * Set with postValue from the network callback, so observers receive it on the main thread.
     */
    val membersLiveData = MutableLiveData<ArrayList<Pair<Boolean, MemberUserInfo>>>()
    /**
     * -1 means no robot is chosen yet, and DeviceInfoObserver sets it before requesting members.
     */
    var robotId = -1

    fun getDeviceMembers() {
        if (robotId == -1) return
        val requestParams = RequestParams(ServerApi.buildUrl("/api/v1/robots/", "robot_members/"))
        requestParams.addQueryStringParameter("robot_id", robotId)
        ServerApi.get(requestParams, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                Logger2.log(6, "SuperViewModel", "onSuccess: $result")
                val obj = JsonUtils.fromJson(JsonObject::class.java, result)
                // Only code 194400 clears and rebuilds the list. Any other code leaves the earlier
                // members in place, and onFinished posts them again.
                if (obj["code"].asInt == 194400) {
                    members.clear()
                    val data = obj.getAsJsonArray("data")
                    for (json in data) {
                        val user = json.asJsonObject
                        val permission = user["permission"].asInt
                        val robot = user["robot"].asInt
                        val inviteUserInfo = user.getAsJsonObject("user")
                        val username = inviteUserInfo["username"].asString
                        val avatar = inviteUserInfo["avatar"].getString()
                        val userId = inviteUserInfo["id"].asInt
                        // A null nickname falls back to the username, and a null gender falls back
                        // to 0.
                        val nickname = inviteUserInfo["nickname"].getString() ?: username
                        val registryRegion = inviteUserInfo["registry_region"].getString()
                        val email = inviteUserInfo["email"].getString()
                        val phone_num = inviteUserInfo["phone_num"].getString()
                        val gender = inviteUserInfo["gender"].getInt() ?: 0
                        // A missing, null or non-object share_time_limit leaves both the start and
                        // sharing times at 0.
                        val timeLimit = user["share_time_limit"].getObject()
                        var startTime = 0
                        var sharingTime = 0
                        if (timeLimit != null) {
                            startTime = timeLimit["start_time"].getInt() ?: 0
                            sharingTime = timeLimit["sharing_time"].getInt() ?: 0
                        }
                        val info = MemberUserInfo(
                            userId, username, avatar, nickname, registryRegion,
                            gender, email, phone_num, permission, startTime, sharingTime
                        )
                        // The flag compares usernames with the current user's usename, or with an
                        // empty string when no UserInfo is signed in.
                        members.add(Pair(username == ((LoginHelper.currentUser.value as? com.velrovo.ebocode.bean.UserInfo)?.usename ?: ""), info))
                    }
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                Logger2.log(6, Logger2.config.globalTag, "SuperViewModel", "onError:", ex)
                // An error shows a network hint, and onFinished still posts the current list, so
                // the observer stops the spinner.
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onFinished() {
                // Runs after success, error or cancel alike, so each request ends with one post.
                membersLiveData.postValue(members)
            }

        })
    }
}

/** Null-safe JSON readers: a missing or JSON-null element gives null. */
private fun JsonElement?.getString(): String? = if (this == null || isJsonNull) null else asString
private fun JsonElement?.getInt(): Int? = if (this == null || isJsonNull) null else asInt
/**
 * Arrays and primitives also yield null, not only missing or JSON-null elements.
 */
private fun JsonElement?.getObject(): com.google.gson.JsonObject? =
    if (this == null || isJsonNull || !isJsonObject) null else asJsonObject
