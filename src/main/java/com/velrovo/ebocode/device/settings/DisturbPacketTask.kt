package com.velrovo.ebocode.device.settings

/**
 * Writes one packet to the device's camera channel; nothing is sent without a device.
 */
class DisturbPacketTask(
    private val model: DisturbSetModel,
    private val type: Int,
    private val bytes: ByteArray
) {
    fun run() {
        model.deviceInfo?.camera?.sendFrame(type, bytes)
    }
}
