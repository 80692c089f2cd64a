/*
 * Builds a CameraSession from the device uid, channel index, view password and view account stored
 * in the CameraChannel.
 */
package com.velrovo.ebocode.camera

class CameraConfigFactory(
    private val channel: CameraChannel
) : () -> CameraSession {
    override fun invoke(): CameraSession {
        return CameraSession(channel.deviceUid, channel.channelIndex, channel.viewPassword, channel.viewAccount)
    }
}
