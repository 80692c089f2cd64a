/*
 * Resets the device, then disconnects its camera; a null device, info or camera skips those steps.
 */
package com.velrovo.ebocode.acty.main.helper

import kotlinx.coroutines.CoroutineScope

class ReleaseCameraAction(
    private val device: DeviceWrapInfo?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        device?.reset()
        device?.info?.camera?.disconnect()
    }
}
