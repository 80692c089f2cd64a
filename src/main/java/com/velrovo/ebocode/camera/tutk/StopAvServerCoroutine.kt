/*
 * Stops the AV server at oldIndex, then for a non-negative session turns IOTC channel 2 off and
 * exits the AV server on it. A negative id skips its calls, and the old index is logged.
 */
package com.velrovo.ebocode.camera.tutk

import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.IOTCAPIs
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope

class StopAvServerCoroutine(private val oldIndex: Int, private val sessionID: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (oldIndex >= 0) {
            AVAPIs.avServStop(oldIndex)
        }
        if (sessionID >= 0) {
            IOTCAPIs.IOTC_Session_Channel_OFF(sessionID, 2)
            AVAPIs.avServExit(sessionID, 2)
        }
        Logger2.log(6, "SpeakChannelHelper", "mHandlerScope avServExit:" + oldIndex)
    }
}
