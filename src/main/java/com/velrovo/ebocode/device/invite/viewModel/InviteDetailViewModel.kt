package com.velrovo.ebocode.device.invite.viewModel

import android.app.Application
import app.util2.JsonUtils
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.invite.InviteDetailCallback
import com.velrovo.ebocode.device.invite.InviteItemMember
import com.velrovo.ebocode.https.ApiSign
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.lib.base.BaseViewModel
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import java.util.TreeMap

/**
 * Cloud actions of the invite detail page. Each reply goes to the matching *InviteCallback, which
 * reports back to the InviteDetailCallback.
 */
class InviteDetailViewModel(app: Application) : BaseViewModel(app) {

    /** The member shown on the page; needed to resend an invite. */
    var member: InviteItemMember? = null

    /** POST invite_share_robot/{id}/approve/ */
    fun approveInvite(id: Int, callback: InviteDetailCallback) {
        ServerApi.approveShareInvite(id, ApproveInviteCallback(callback))
    }

    /** POST invite_share_robot/{id}/deny/ */
    fun denyInvite(id: Int, callback: InviteDetailCallback) {
        ServerApi.denyShareInvite(id, DenyInviteCallback(callback))
    }

    /**
     * No dedicated resend endpoint is known, so the invite is sent again through
     * POST invite_share_robot/ with the member's category, value, permission and sharing time, for
     * the robot currently published by DeviceSettingsHelper.
     */
    fun resendInvite(id: Int, callback: InviteDetailCallback) {
        val m = member
        val robotId = DeviceSettingsHelper.deviceInfoLiveData.value?.info?.robotId ?: -1
        if (m == null || m.id != id || robotId == -1) {
            callback.dismissLoading()
            return
        }
        val path = "invite_share_robot/"
        val params = RequestParams(ServerApi.buildUrl("/api/v1/robots/", path))
        val map = TreeMap<String, Any?>()
        map["invite_category"] = m.inviteCategory
        map["invite_value"] = m.inviteValue
        map["robot"] = robotId
        map["permission"] = m.permission
        map["sharing_time"] = m.sharing_time
        map["sign"] = ApiSign.sign(map, HttpMethod.POST.toString(), "/api/v1/robots/$path")
        params.bodyContent = JsonUtils.toJson(map)
        params.setBodyContentType("application/json; charset=utf-8")
        ServerApi.post(params, ResendInviteCallback(callback))
    }
}
