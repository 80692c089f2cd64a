/*
 * Loads the share invitations for one robot and publishes them through LiveData.
 * getInviteShareList clears the shared members list and sends a GET to invite_share_robot/ with a
 * robot query parameter. The anonymous callback then refills that same list from the JSON reply.
 * onFinished posts the list whatever the outcome, so observers get an empty list after an error or
 * a code other than 194400. The same ArrayList instance is posted on every call, so an observer
 * holds a reference that the next call clears and refills.
 */
package com.velrovo.ebocode.device.invite.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import com.velrovo.ebocode.device.invite.InviteItemMember
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams

class InviteMembersViewModel(app: Application) : BaseViewModel(app) {

    val members = ArrayList<InviteItemMember>()
    val liveMembers = MutableLiveData<ArrayList<InviteItemMember>>()

    fun getInviteShareList(robotId: Int) {
        // A robotId of -1 returns before the list is cleared, so no request is made and
        // liveMembers keeps its last value.
        if (robotId == -1)
            return
        members.clear()
        val callback = object : Callback.CommonCallback<String> {
            override fun onFinished() {
                liveMembers.postValue(members)
            }

            override fun onSuccess(result: String) {
                Logger2.log(6, "InviteMembersViewModel", "onSuccess: $result")
                val response = JsonUtils.fromJson(JsonObject::class.java, result)
                val code = response.get("code").asInt
                if (code == 194400) {
                    // Cleared again so that only this reply's items remain, even if members
                    // changed while the request was in flight.
                    members.clear()
                    val dataJson = response.getAsJsonObject("data")
                    dataJson.get("invited_count")
                    val jArray = dataJson.getAsJsonArray("results")
                    jArray.forEach { item ->
                        val invitationId = item.asJsonObject.get("id").asInt
                        val inviteType = item.asJsonObject.get("invite_category").asInt
                        val inviteAccount = item.asJsonObject.get("invite_value").asString
                        val permission = item.asJsonObject.get("permission").asInt
                        // A null sharing_time or start_time becomes 0.
                        val shareTime = JsonFieldUtils.getIntOrNull(item.asJsonObject.get("sharing_time"))
                            ?: 0
                        val startTime = JsonFieldUtils.getIntOrNull(item.asJsonObject.get("start_time"))
                            ?: 0
                        val status = item.asJsonObject.get("status").asInt
                        val memberInfo = item.asJsonObject.get("member_user_info")
                        val member = InviteItemMember(invitationId, inviteAccount, inviteType, permission, shareTime, startTime, status)
                        // Only a non-JsonNull member_user_info sets hasMember and memberInfo.
                        // Otherwise both are left untouched.
                        if (memberInfo !is JsonNull) {
                            member.hasMember = true
                            val memJson = memberInfo.asJsonObject
                            val account = memJson.get("username").asString
                            val avatar = JsonFieldUtils.getStringOrNull(memJson.get("avatar"))
                            val id = memJson.get("id").asInt
                            // The nickname falls back to the username, so it is never null. A null
                            // gender becomes 0.
                            val nickname = JsonFieldUtils.getStringOrNull(memJson.get("nickname"))
                                ?: account
                            val region = JsonFieldUtils.getStringOrNull(memJson.get("registry_region"))
                            val email = JsonFieldUtils.getStringOrNull(memJson.get("email"))
                            val phone = JsonFieldUtils.getStringOrNull(memJson.get("phone_num"))
                            val gender = JsonFieldUtils.getIntOrNull(memJson.get("gender")) ?: 0
                            member.memberInfo = MemberUserInfo(id, account, avatar, nickname, region, gender, email, phone)
                        }
                        members.add(member)
                    }
                } else {
                    // Any code other than 194400 leaves members empty, and onFinished still posts
                    // it.
                    ToastUtils.showToast(R.string.txt_server_error)
                }

            }

            override fun onCancelled(cex: Callback.CancelledException) {

            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                Log.e("InviteMembersViewModel", "onError:", ex)
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }
        }

        ServerApi.get(RequestParams(ServerApi.buildUrl("/api/v1/robots/", "invite_share_robot/")).apply {
            addQueryStringParameter("robot", robotId)
        }, callback)
    }

}
