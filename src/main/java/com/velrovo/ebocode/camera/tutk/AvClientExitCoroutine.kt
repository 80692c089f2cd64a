/*
 * Tears down an AV client connection: avClientExitCoroutine stops the channel and exits the
 * session, then logs how many milliseconds both steps took. AvClientExitCoroutine wraps it as a
 * suspend block for launch.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.tutk.IOTC.AVAPIs
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope

fun avClientExitCoroutine(oldIndex: Int, sessionID: Int) {
    val startTime: Long = System.currentTimeMillis()
    // A negative index or session id means there is nothing to stop or exit, so that step is
    // skipped.
    if (oldIndex >= 0) {
        AVAPIs.avClientStop(oldIndex)
    }
    if (sessionID >= 0) {
        AVAPIs.avClientExit(sessionID, 0)
    }
    val nowTime: Long = System.currentTimeMillis()
    val exitInterval = nowTime - startTime
    Logger2.log(
        Log.ERROR,
        "AvChannelHelper",
        "mHandlerScope avClientExit time $exitInterval oldIndex $oldIndex sessionID $sessionID"
    )
}

/** Stops an AV client channel and exits it (avClientExitCoroutine) off the caller's thread. */
class AvClientExitCoroutine(private val first: Int, private val second: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        avClientExitCoroutine(first, second)
    }
}
