/*
 * Reports true only when a device helper exists and it says there is new firmware.
 */
package com.velrovo.ebocode.device.settings

class DeviceOnlineProvider(
    private val model: EboSetModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return model.deviceHelper?.hasNewFirmware() == true
    }
}
