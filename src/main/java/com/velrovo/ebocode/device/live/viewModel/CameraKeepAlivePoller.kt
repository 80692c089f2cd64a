/*
 * Sends a freshly built command packet to the camera every two seconds until the scope is
 * cancelled; each tick still waits when no camera exists.
 */
package com.velrovo.ebocode.device.live.viewModel

import command.CommandUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun LiveViewModel.cameraKeepAlivePoller(coroutineScope: CoroutineScope) {
    while (coroutineScope.isActive) {
        deviceInfo?.apply {
            camera?.sendAvData(39222, CommandUtils.buildPacket())
        }
        delay(2000) // 2s发送一次
    }
}
