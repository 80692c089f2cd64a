/*
 * Stops playback on the view model's camera; if the device info, its info or the camera is null,
 * the safe calls make this do nothing.
 */
package com.velrovo.ebocode.acty.main.home

import kotlinx.coroutines.CoroutineScope

internal class CameraStopCoroutine(
    private val viewModel: DeviceInfoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deviceInfo?.info?.camera?.stopPlayback()
    }
}
