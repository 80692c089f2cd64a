/*
 * Forwards a typed frame to the current camera; when deviceInfo or camera is null the frame is
 * dropped silently.
 */
package com.velrovo.ebocode.device.live.viewModel

internal suspend fun LiveViewModel.cameraDataSender(type: Int, data: ByteArray) {
    deviceInfo?.apply {
        camera?.sendFrame(type, data)
    }
}
