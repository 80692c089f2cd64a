package com.velrovo.ebocode.acty.main.home

internal class CameraStopCoroutine(
    private val viewModel: DeviceInfoViewModel
) {
    /**
     * Does nothing if deviceInfo, info or camera is null.
     */
    suspend fun invoke() {
        viewModel.deviceInfo?.info?.camera?.stopPlayback()
    }
}
