/*
 * Starts opening a camera session. Listeners are notified with code 1 and the device uid, the uid
 * is copied into the session state, and SessionOpenCoroutine runs on a new IO scope with a
 * ChannelOwner for this session. OpenSessionCoroutine wraps this in a suspend lambda.
 */
package com.velrovo.ebocode.camera

import android.util.Log
import com.velrovo.ebocode.camera.tutk.SessionOpenCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util2.Logger2

internal fun CameraSession.openSession() {
    CameraChannel.notifyListenersG(1, this.deviceUid)
    val sessionState = this.speakerChannel.value
    val deviceUID = this.deviceUid
    val owner = ChannelOwner(this)
    Logger2.log(Log.ERROR, "TuTkSessionHelper", "openSession:$deviceUID")
    sessionState.deviceUid = deviceUID
    // Any scope left from an earlier open is cancelled first, so two open attempts never run side
    // by side.
    sessionState.scope?.cancel()
    val scope = CoroutineScope(Dispatchers.IO)
    sessionState.scope = scope
    scope.launch(block = SessionOpenCoroutine(owner, sessionState))
}

/**
 * Opens the session (openSession) on the coroutine that ConnectCameraAction starts.
 */
class OpenSessionCoroutine(private val session: CameraSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.openSession()
    }
}
