/*
 * Stops the AV client at oldIndex and exits channel 3 of the session, skipping either call when
 * its id is negative, then logs the exit.
 */
package com.velrovo.ebocode.camera.tutk

import com.tutk.IOTC.AVAPIs
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope

class StopAvClientCoroutine(private val oldIndex: Int, private val sessionID: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (oldIndex >= 0) {
            AVAPIs.avClientStop(oldIndex)
        }
        if (sessionID >= 0) {
            AVAPIs.avClientExit(sessionID, 3)
        }
        Logger2.log(6, "TrackChannelHelper", "mHandlerScope:avClientExit")
    }
}
