/*
 * Searches users by username, phone or email and publishes the matches through LiveData.
 * searchUserByType clears the shared results list and sends one GET to user/ with the keyword
 * under the field chosen by type. The callback fills results from the first page of the reply.
 * onFinished posts that same list after success, error or cancellation. So an error, a code other
 * than 193100 or zero matches all end with an empty list being posted.
 */
package com.velrovo.ebocode.device.invite.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams

class SearchUserViewModel(app: Application) : BaseViewModel(app) {


    val results = ArrayList<MemberUserInfo>()
    val liveResults = MutableLiveData<ArrayList<MemberUserInfo>>()

    /**
     * type 0 searches by username, 1 by phone and 2 by email. Any other value sends no request, so
     * results is cleared but nothing is posted.
     */
    fun searchUserByType(type: Int, keyword: String) {
        results.clear()
        val value = object : Callback.CommonCallback<String> {
            override fun onFinished() {
                liveResults.postValue(results)
            }

            override fun onSuccess(result: String) {
                val response = JsonUtils.fromJson(JsonObject::class.java, result)
                val code = response.get("code").asInt
                if (code == 193100) {
                    val countSearched = response.getAsJsonObject("data").get("count").asInt
                    // count only decides whether the loop runs. The users added are those in the
                    // results array, which is at most one page of the reply.
                    if (countSearched > 0) {
                        val arrayResults = response.getAsJsonObject("data").getAsJsonArray("results")
                        for (u in arrayResults) {
                            val userObject = u.asJsonObject
                            val username = userObject.get("username").asString
                            val avatar = JsonFieldUtils.getStringOrNull(userObject.get("avatar"))
                            val id = userObject.get("id").asInt
                            // The nickname falls back to the username, and a null gender becomes
                            // 0.
                            val nickname = JsonFieldUtils.getStringOrNull(userObject.get("nickname"))
                                ?: username
                            val region = JsonFieldUtils.getStringOrNull(userObject.get("registry_region"))
                            val email = JsonFieldUtils.getStringOrNull(userObject.get("email"))
                            val phone = JsonFieldUtils.getStringOrNull(userObject.get("phone_num"))
                            val gender = JsonFieldUtils.getIntOrNull(userObject.get("gender")) ?: 0
                            val searchedUser = MemberUserInfo(id, username, avatar, nickname, region, gender, email, phone)
                            results.add(searchedUser)
                        }
                    } else {
                        // Zero matches posts an empty list and shows the user-not-exist toast
                        // instead of the server-error one.
                        ToastUtils.showToast(R.string.txt_user_not_exist)
                    }
                } else {
                    ToastUtils.showToast(R.string.txt_server_error)
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {

            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                // Nothing is logged here, only the network hint is shown.
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }
        }
        // Only page 1 with a page size of 30 is requested, and no further pages are fetched.
        val pageSize = 30;
        val pageNumber = 1;
        if (type == 0) {
            ServerApi.get(RequestParams(ServerApi.buildUrl("/api/v1/users/", "user/")).apply {
                addQueryStringParameter("page_size", pageSize)
                addQueryStringParameter("page_num", pageNumber)
                addQueryStringParameter("username", keyword)
            }, value)
        } else if (type == 1) {
            ServerApi.get(RequestParams(ServerApi.buildUrl("/api/v1/users/", "user/")).apply {
                addQueryStringParameter("page_size", pageSize) //每页数量
                addQueryStringParameter("page_num", pageNumber) //第一页
                addQueryStringParameter("phone", keyword) //关键词
            }, value)
        } else if (type == 2) {
            ServerApi.get(RequestParams(ServerApi.buildUrl("/api/v1/users/", "user/")).apply {
                addQueryStringParameter("page_size", pageSize) //每页数量
                addQueryStringParameter("page_num", pageNumber) //第一页
                addQueryStringParameter("email", keyword) //关键词
            }, value)
        }
    }
}
