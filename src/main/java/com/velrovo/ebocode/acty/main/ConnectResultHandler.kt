/*
 * Acts on a channel connect result for the device that ConnectViewModel tracks. Code 4 sets the
 * connection state and either finishes the connect or, when useMavLink is set, posts a signed user
 * auth token request whose reply goes to CheckDeviceTokenCallback. -20009 and other negative codes
 * toast and report failure.
 */
package com.velrovo.ebocode.acty.main

import com.velrovo.ebocode.https.ApiSign
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import kotlinx.coroutines.CoroutineScope
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.JsonUtils
import java.util.TreeMap
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

class ConnectResultHandler(
    private val deviceId: String,
    private val model: ConnectViewModel,
    private val code: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    if (deviceId != model.lastDeviceKey) {
        return
    }
    when (code) {
        // Code 3 is accepted and left without any action.
        3 -> {}
        4 -> {
            model.connection?.status?.setState(2)
            if (model.useMavLink) {
                // This local hides the constructor's deviceId; it holds model.retryCount, which
                // ConnectSessionStarter fills from info.robotId, and that value goes into the URL
                // and the body.
                val deviceId = model.retryCount
                val userId: Int = LoginHelper.getCurrentUserId()
                val callback = CheckDeviceTokenCallback(model)
                val requestPath = "/api/v1/robots/robot/$deviceId/user_auth_token/"
                ServerApi.post(RequestParams(ServerApi.buildUrl("/api/v1/robots/", "robot/$deviceId/user_auth_token/")).apply {
                    // TreeMap keeps the keys in sorted order for signing and for the JSON body;
                    // sign is inserted after the call, so it isn't part of its own input.
                    val orderedParams = TreeMap<String,Any>()
                    orderedParams.put("user_id",userId)
                    orderedParams.put("device_id",deviceId)
                    // The signature covers "POST" and requestPath, which must stay equal to the
                    // path that buildUrl produces above.
                    orderedParams.put("sign",ApiSign.sign(orderedParams, HttpMethod.POST.toString(), requestPath))
                    bodyContent = JsonUtils.toJson(orderedParams)
                    setBodyContentType("application/json; charset=utf-8")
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
            // Non-negative codes other than 3 and 4 do nothing.
            if (code < 0) {
                ToastUtils.showToast(R.string.txt_connection_failed)
                ConnectViewModel.handleConnectFailure(model, "AVChannel Connect Error")
            }
        }
    }
}
}
