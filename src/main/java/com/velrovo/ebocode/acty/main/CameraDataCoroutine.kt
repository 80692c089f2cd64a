/*
 * Forwards a camera frame to the device camera, doing nothing when either is null.
 */
package com.velrovo.ebocode.acty.main

internal fun ConnectViewModel.sendCameraData(type: Int, data: ByteArray?) {
        deviceInfo?.camera?.sendFrame(type, data)
    }
