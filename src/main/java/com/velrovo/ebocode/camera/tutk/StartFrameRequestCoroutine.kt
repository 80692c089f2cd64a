/*
 * Sends IO control 255 with a little-endian zero int, then receives IO control messages on avIndex
 * until receiveIoCtrl returns.
 */
package com.velrovo.ebocode.camera.tutk

import com.tutk.IOTC.Packet
import kotlinx.coroutines.CoroutineScope

suspend fun AvChannelHelper.startFrameRequestCoroutine(
    coroutineScope: CoroutineScope,
) {
    val startFrameState = Packet.intToByteArray_Little(0)
    this.sendIoCtrl(255, startFrameState)

    this.receiveIoCtrl(coroutineScope, avIndex)

}
