/*
 * Sends a built command payload to the device camera as AV data; nothing is sent when the helper,
 * info or camera is null.
 */
package com.velrovo.ebocode.device.settings

import command.CommandUtils

class DeviceCommandCoroutine(
    private val model: EboSetModel
) {
    fun run() {
        model.deviceHelper?.info?.camera?.sendAvData(39266, CommandUtils.buildPayload())
    }
}
