/*
 * Loads the invitations for one robot and publishes them as InviteItemMember objects.
 * loadInvitedMembers clears invitedMembers and builds a request to the invite_share_robot path
 * with the robot id. It hands that request, together with a callback, to w50.l. On success the
 * JSON results are mapped into invitedMembers, and onFinished posts the list to
 * invitedMembersLiveData.
 */
package com.velrovo.ebocode.device.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.device.invite.InviteItemMember
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.google.gson.Gson
import com.umeng.umzid.pro.an1
import com.umeng.umzid.pro.s1
import com.umeng.umzid.pro.um1
import com.umeng.umzid.pro.w50
import com.umeng.umzid.pro.xe0
import com.umeng.umzid.pro.zm1
import org.xutils.common.Callback
import org.xutils.http.RequestParams

class InviteMembersViewModel(app: Application) : BaseViewModel(app) {

    val invitedMembers = mutableListOf<InviteItemMember>()
    val invitedMembersLiveData = MutableLiveData<List<InviteItemMember>>()

    fun loadInvitedMembers(robotId: Int) {
        // A robotId of -1 returns early: no request is made and the LiveData keeps its previous
        // value.
        if (robotId == -1) {
            return
        }
        invitedMembers.clear()


        val responseCallback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                Log.e("InviteMembersViewModel", "onSuccess: $result")
                val bean = Gson().fromJson(result, an1::class.java)

                val code = bean.a["code"]

                // Only a code whose e() equals 194400 is handled as success; any other code shows
                // the netword_error string and leaves the list empty.
                if (code.e() == 194400) {
                    invitedMembers.clear()
                    val data=bean.a["data"] as an1
                    val invitedCount=data.a["invited_count"]

                    val results=data.a["results"] as um1

                    // Each entry of results yields one InviteItemMember; id, permission, status
                    // and invite_category are read with e(), and invite_value with k().
                    results.forEach {
                        val id=it.g().a["id"].e()
                        val permission=it.g().a["permission"].e()

                        val status=it.g().a["status"].e()
                        val member_user_info=it.g().a["member_user_info"]

                        val invite_category=it.g().a["invite_category"].e()

                        val invite_value=it.g().a["invite_value"].k()

                        var inviteItemMember=InviteItemMember(id, invite_value, invite_category, permission, status)
                        // A zm1 member_user_info leaves the member as constructed; anything else
                        // is read as an object with username, avatar, id and nickname.
                        if (member_user_info is zm1){

                        }else{
                            inviteItemMember.hasUserInfo = true
                            val user_info=member_user_info.g()
                            val username:String=user_info.a["username"].k()
                            val avatar=s1.f(user_info.a["avatar"])
                            val member_id=user_info.a["id"].e()

                            // nickName falls back to username when s1.f gives null for nickname.
                            val nickName=s1.f(user_info.a["nickname"])?:username
                            inviteItemMember.userInfo= MemberUserInfo(member_id, username, avatar, nickName)
                        }

                        invitedMembers.add(inviteItemMember)


                    }



                }else{
                    xe0.a(xe0.d, R.string.netword_error)
                }
            }

            // An error only shows a message; the list stays as it was cleared at the start.
            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                Log.e("InviteMembersViewModel", "onError:", ex)
                xe0.a(xe0.d, R.string.netword_error)

            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onFinished() {

                // Posting here covers success and error alike. The mutable list itself is posted
                // rather than a copy, so a later call that clears it also changes what observers
                // hold.
                invitedMembersLiveData.postValue(invitedMembers)

            }
        }

        var url=com.velrovo.ebocode.https.ServerApi.buildUrl("/api/v1/robots/","invite_share_robot/")

        var requestParams= RequestParams(url)
        // The robot id is sent as the robot parameter of a request built from the API path and
        // invite_share_robot/.
        requestParams.addParameter("robot",robotId)

        w50.l(requestParams,responseCallback)
    }
}
