/*
 * Sends the given type to the device camera as a 12-byte AV data message; nothing is sent without
 * a camera.
 */
package com.velrovo.ebocode.device.settings

import java.nio.ByteBuffer
import java.nio.ByteOrder

class SendTypeCoroutine(
    private val model: EboSetModel,
    private val type: Int
) {
    fun run() {
        model.deviceHelper?.info?.camera?.let { camera ->
            // 12-byte little-endian payload starting with the type value
            val allocate = ByteBuffer.allocate(12)
                .order(ByteOrder.LITTLE_ENDIAN)
            // Only the first four bytes are written and the other eight stay zero. For example,
            // type 1 gives 01 00 00 00 followed by eight zero bytes.
            allocate.putInt(type)
            val array = allocate.array()
            camera.sendAvData(39264, array)
        }
    }
}
