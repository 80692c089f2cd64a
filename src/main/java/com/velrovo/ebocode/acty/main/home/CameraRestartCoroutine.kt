/*
 * Stops video on the view model's camera, then, if a camera is present, sends it command 810 with
 * an 8-byte parameter.
 */
package com.velrovo.ebocode.acty.main.home

import kotlinx.coroutines.CoroutineScope

import com.tutk.IOTC.Packet

internal class CameraRestartCoroutine(
    private val viewModel: DeviceInfoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deviceInfo?.info?.camera?.stopVideo()
        val camera = viewModel.deviceInfo?.info?.camera
        if (camera != null) {
            val param = run {
                // Little-endian bytes for 0 fill the first four slots, and the last four keep the
                // array's initial zeros.
                val bytes = ByteArray(8)
                val intBytes = Packet.intToByteArray_Little(0)
                System.arraycopy(intBytes, 0, bytes, 0, 4)
                bytes
            }
            camera.sendAvData(810, param)
        }
    }
}
