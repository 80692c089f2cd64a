/*
 * Sends an already encoded packet as a frame of the given type through the device camera, if one
 * is present.
 */
package com.velrovo.ebocode.device.settings

class SendPacketBytesCoroutine(
    private val model: EboSetModel,
    private val type: Int,
    private val encodePacket: ByteArray
) {
    fun run() {
        model.deviceHelper?.info?.camera?.sendFrame(type, encodePacket)
    }
}
