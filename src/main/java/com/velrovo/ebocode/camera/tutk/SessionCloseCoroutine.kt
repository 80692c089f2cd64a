/*
 * Closes a TUTK connection: sessionCloseCoroutine stops connecting on the free SID and closes the
 * session, then logs both ids. SessionCloseCoroutine wraps it as a suspend block for launch.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.tutk.IOTC.IOTCAPIs
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope

fun sessionCloseCoroutine(oldFreeSID: Int, oldSessionID: Int) {
            // A negative id means there is nothing to stop or close, so that call is skipped.
            if (oldFreeSID >= 0) {
                IOTCAPIs.IOTC_Connect_Stop_BySID(oldFreeSID)
            }
            if (oldSessionID >= 0) {
                IOTCAPIs.IOTC_Session_Close(oldSessionID)
            }
            Logger2.log(Log.ERROR, "TuTkSessionHelper", "mHandlerScope closeSession end $oldSessionID $oldFreeSID")
    }

/** Stops a connect and closes a session (sessionCloseCoroutine) off the caller's thread. */
class SessionCloseCoroutine(private val first: Int, private val second: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionCloseCoroutine(first, second)
    }
}
