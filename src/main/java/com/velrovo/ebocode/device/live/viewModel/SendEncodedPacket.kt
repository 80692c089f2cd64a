/*
 * Sends an encoded packet to the camera with the given frame type.
 */
package com.velrovo.ebocode.device.live.viewModel

internal fun sendEncodedPacket(model: LiveSetViewModel, type: Int, encodePacket: ByteArray) {
  model.deviceInfo?.camera?.sendFrame(type, encodePacket)
}
