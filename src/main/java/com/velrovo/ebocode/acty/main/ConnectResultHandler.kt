package com.velrovo.ebocode.acty.main

import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.JsonUtils
import java.util.TreeMap
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

suspend fun ConnectResultHandler(
    deviceId: String,
    model: ConnectViewModel,
    code: Int
) {
    // Results for any device other than the last one started are ignored.
    if (deviceId != model.lastDeviceKey) {
        return
    }
    when (code) {
        3 -> {}
        4 -> {
            model.connection?.status?.setState(2)
            // With new firmware, success waits for the token request. Otherwise it is reported at
            // once.
            if (model.useMavLink) {
                val deviceId = model.retryCount
                val userId: Int = LoginHelper.getCurrentUserId()
                val callback = CheckDeviceTokenCallback(model)
                val requestPath = "/api/v1/robots/robot/$deviceId/user_auth_token/"
                ServerApi.post(RequestParams(ServerApi.buildUrl("/api/v1/robots/", "robot/$deviceId/user_auth_token/")).apply {
                    // The TreeMap keeps keys sorted. The sign is computed over user_id and
                    // device_id only, before it is added, and the JSON body keeps the same order.
                    val orderedParams = TreeMap<String,Any>()
                    orderedParams.put("user_id",userId)
                    orderedParams.put("device_id",deviceId)
                    orderedParams.put("sign",kotlinx.coroutines.d0_2.E(orderedParams, HttpMethod.POST.toString(), requestPath))
                    c = JsonUtils.toJson(orderedParams)
                    d = "application/json; charset=utf-8"
                }, callback)
            } else {
                ConnectViewModel.handleConnectSuccess(model)
            }
        }
        -20009 -> {
            ToastUtils.showToast(R.string.txt_reset_robot_msg_if_not_responding)
            ConnectViewModel.handleConnectFailure(model, "ebo_device_connect_fail")
        }
        else -> {
            // Unlisted non-negative codes are ignored. Unlisted negative ones fail with a generic
            // toast.
            if (code < 0) {
                ToastUtils.showToast(R.string.txt_connection_failed)
                ConnectViewModel.handleConnectFailure(model, "AVChannel Connect Error")
            }
        }
    }
}
