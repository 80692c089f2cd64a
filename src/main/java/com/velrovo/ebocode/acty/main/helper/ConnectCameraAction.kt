/*
 * Switches the current device: releases the old one, installs the new one, notifies the pending
 * callback, then starts opening the new camera's session in the background.
 */
package com.velrovo.ebocode.acty.main.helper

import com.velrovo.ebocode.camera.OpenSessionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.Logger2

class ConnectCameraAction(
    private val device: DeviceWrapInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 先释放旧设备，再切换到新设备
        DeviceHelper.currentDevice?.reset()
        DeviceHelper.currentDevice?.info?.camera?.disconnect()
        // If this device was already current, it has just been reset and disconnected, and is
        // reconnected below.
        DeviceHelper.currentDevice = device
        DeviceHelper.pendingCallback?.invoke(device)

        DeviceHelper.currentDevice?.info?.camera?.let {
            Logger2.log(6, "AvChannelHelper", "connect$it ${it.disconnected}")
            it.disconnected = false
            // GlobalScope keeps the session opening running even if the passed scope is cancelled.
            GlobalScope.launch(Dispatchers.IO, block = OpenSessionCoroutine(it.session))
        }
    }
}
