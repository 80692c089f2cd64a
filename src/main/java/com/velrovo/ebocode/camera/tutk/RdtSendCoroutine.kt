/*
 * Sends one byte array over the RDT channel identified by the shared ChannelState and reports each
 * successful write to every registered video buffer.
 */
package com.velrovo.ebocode.camera.tutk

import app.util2.Logger2
import com.velrovo.ebocode.camera.CameraChannel
import com.tutk.IOTC.RDTAPIs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RdtSendCoroutine(
    private val type: Int, private val state: ChannelState, private val byteArray: ByteArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.log(3, "RDTChannelHelper", "sendRDTData: type:${type} mRDTIndex:${state.sessionId}")

        // A negative sessionId skips everything, so there is no write, no listener call and no
        // delay.
        if (state.sessionId >= 0) {
            var errCode = RDTAPIs.RDT_Write(state.sessionId, byteArray, byteArray.size);
            RDTAPIs.RDT_Flush(state.sessionId);
            // Only a non-negative write result counts as success, and that same value is passed to
            // each listener as errCode.
            if (errCode >= 0) {
                val deviceUid = state.deviceUid
                val type = type
                val byteArray1 = byteArray
                // Locking the list's own monitor keeps other code that locks it from changing the
                // list during iteration.
                synchronized(CameraChannel.videoBuffers) {
                    CameraChannel.videoBuffers.forEach { buffer ->
                        buffer.onDataSent(deviceUid, type, errCode, byteArray1)
                    }
                }
            } else {
                // A failed write waits 5 ms and then returns, so there is no retry here.
                delay(5L)
            }
        }
    }
}
