/*
 * Turns a connection error code for the device that ConnectViewModel still tracks into a failure
 * report on the model, usually with a toast first.
 */
package com.velrovo.ebocode.acty.main

import com.zenlero.ebo.intl.R
import kotlinx.coroutines.CoroutineScope
import com.zenlero.lib.base.utils.ToastUtils

class ConnectErrorHandler(
    private val deviceId: String,
    private val model: ConnectViewModel,
    private val code: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // model.lastDeviceKey is set by ConnectSessionStarter, so a late error from an earlier device
    // is dropped instead of failing the current one.
    if (deviceId != model.lastDeviceKey) {
        return
    }
    when (code) {
        -101 -> {
            // -101 is the only listed code that reports failure without a toast.
            ConnectViewModel.handleConnectFailure(model, "CONNECTION_STATE_OFFLINE")
        }
        -90 -> {
            ToastUtils.showToast(R.string.txt_robot_off_msg)
            ConnectViewModel.handleConnectFailure(model, "IOTC_ER_DEVICE_OFFLINE")
        }
        -42 -> {
            ToastUtils.showToast(R.string.txt_connection_failed)
            ConnectViewModel.handleConnectFailure(model, "IOTC_ER_FAIL_SETUP_RELAY")
        }
        -23 -> {
            ToastUtils.showToast(R.string.txt_connection_failed)
            ConnectViewModel.handleConnectFailure(model, "IOTC_ER_REMOTE_TIMEOUT_DISCONNECT")
        }
        -22 -> {
            ToastUtils.showToast(R.string.txt_connection_failed)
            ConnectViewModel.handleConnectFailure(model, "IOTC_ER_SESSION_CLOSE_BY_REMOTE")
        }
        else -> {
            // Non-negative codes are ignored; any other negative code, such as -5, toasts and
            // reports "connectSessionCallback :-5".
            if (code < 0) {
                ToastUtils.showToast(R.string.txt_connection_failed)
                ConnectViewModel.handleConnectFailure(model, "connectSessionCallback :$code")
            }
        }
    }
}
}
