/*
 * When invoked, calls stopVideo on the device's camera; throws if info or camera is null.
 */
package com.velrovo.ebocode.acty.main.helper

import kotlinx.coroutines.CoroutineScope

class StartCameraAction(
    private val device: DeviceWrapInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        device.info!!.camera!!.stopVideo()
    }
}
