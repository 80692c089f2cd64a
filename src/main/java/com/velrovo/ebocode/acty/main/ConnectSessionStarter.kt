/*
 * Binds a new device connection to ConnectViewModel and stores its UDID as lastDeviceKey, which
 * the result and error handlers compare against; null input changes nothing.
 */
package com.velrovo.ebocode.acty.main

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import app.util2.Logger2

class ConnectSessionStarter(private val model: ConnectViewModel) :
    (DeviceWrapInfo?) -> Unit {
    override fun invoke(connection: DeviceWrapInfo?) {
        if (connection != null) {
            model.connection = connection
            Logger2.log(6, "ConnectViewModel", "startCheckTimeOut " + model)
            with(model.handler) {
                // Clears pending messages first, so only one delayed message 4 (60000 ms) stays
                // queued.
                removeCallbacksAndMessages(null)
                sendEmptyMessageDelayed(4, 60000L)
            }
            connection.status.setState(1)
            connection.addListener(model.listener)
            val info = connection.info
            model.lastDeviceKey = info.getUDID()
            model.retryCount = info.robotId
            model.useMavLink = connection.hasNewFirmware()
            model.deviceInfo = info
        }
    }
}
