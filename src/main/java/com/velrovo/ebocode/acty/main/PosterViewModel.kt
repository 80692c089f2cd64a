package com.velrovo.ebocode.acty.main

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.https.ApiCallBackAdapter
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.lib.base.BaseViewModel
import ebo.app.AdPosterInfo
import app.util2.Logger2
import org.xutils.http.RequestParams
import util.DelayUtils

/**
 * 海报/弹窗业务 ViewModel。
 *
 * 自持状态：
 *  - [popAdLiveData] 弹窗广告数据
 *  - [allowedSchemes] / [allowedHosts] 跳转白名单（lazy 加载）
 */
class PosterViewModel(app: Application) : BaseViewModel(app) {

    @JvmField
    val application: Application = app

    val popAdLiveData = MutableLiveData<AdPosterInfo?>()

    private val allowedSchemes: Array<String> by lazy(ProtocolSchemesProvider)
    private val allowedHosts: Array<String> by lazy(ServerDomainsProvider)

    /** 校验跳转 Uri 是否在白名单：scheme 命中 + host 严格等于或后缀 ".域名" 命中。 */
    fun isAllowedUri(uri: Uri): Boolean {
        // A missing scheme is never in the list, so URIs without one are rejected before the host
        // is looked at.
        if (uri.scheme !in allowedSchemes) {
            return false
        }
        val host = uri.host ?: return false
        for (domain in allowedHosts) {
            // The leading dot is required: for "example.com", "a.example.com" and "example.com"
            // pass, but "badexample.com" does not.
            if (host.endsWith(".$domain") || host == domain) {
                return true
            }
        }
        return false
    }

    /**
     * Asks for the current ads (signed-v2 POST /api/v1/data/activity_last with user_id); the reply
     * goes to GetAdPosterCallback, which caches the open-screen ad and posts the pop-up ad to
     * [popAdLiveData].
     */
    fun getAdPosterDialog() {
        val currentUserId = LoginHelper.getCurrentUserId()
        val userId = if (currentUserId != -1) currentUserId else DelayUtils.getLocalUserId(application)
        val params: HashMap<String, Any> = hashMapOf("user_id" to userId)
        val url = ServerApi.buildUrl("/api/v1/data/", "activity_last")
        ServerApi.fetchNtpTime("/api/v1/data/activity_last", params, GetAdPosterCallback(this), RequestParams(url))
    }

    fun updateAdPosterActivity(
        adId: Int,
        isRead: Boolean = false,
        isClicked: Boolean = false,
        isClosed: Boolean = false
    ) {
        val currentUserId = LoginHelper.getCurrentUserId()
        // A current user id of -1 falls back to the locally stored id.
        val userId = if (currentUserId != -1) currentUserId else DelayUtils.getLocalUserId(application)
        // The API base (ServerApi.host, api.cn-server or api.intl-server by region) comes from
        // ServerApi, so the configured base applies here too.
        var baseUrl = ServerApi.buildUrl("/api/v1/data/", "activity")
        val callback = object : ApiCallBackAdapter<String>() {
            override fun onSuccess(result: String) {
                Logger2.log(3, "PosterViewModel", "updateActivity onSuccess:$result")
            }
        }
        val params: HashMap<String, Any> = hashMapOf("user_id" to userId, "id" to adId)
        // All three flags are always sent, so an unset flag reaches the server as an explicit
        // false.
        params.put("is_read", isRead)
        params.put("is_clicked", isClicked)
        params.put("is_closed", isClosed)
        ServerApi.fetchNtpTime("/api/v1/data/activity", params, callback,RequestParams(baseUrl))
    }
}
