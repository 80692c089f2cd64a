/*
 * Sends currentMode to the device camera, doing nothing when deviceInfo or camera is null.
 */
package com.velrovo.ebocode.device.live.viewModel

internal fun LiveViewModel.attachCamera() {
    deviceInfo?.camera?.sendCommand(currentMode)
}
