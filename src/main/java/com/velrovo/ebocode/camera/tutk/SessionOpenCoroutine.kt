/*
 * Connects to a device by UID and then watches the session. sessionOpenCoroutine makes up to three
 * connect attempts a second apart and records the result in the SessionState and the owner's
 * speakerState. It notifies CameraChannel listeners with 2 on success or with the negative result
 * on failure. On success it checks the session once a second until the scope is cancelled or a
 * check fails. SessionOpenCoroutine wraps it as a suspend block.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.camera.ChannelOwner
import com.tutk.IOTC.IOTCAPIs
import com.tutk.IOTC.St_IOTCConnectInput
import com.tutk.IOTC.St_SInfoEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.util2.Logger2

/**
 * 打开 TUTK 会话，并循环检查会话状态
 */
suspend fun CoroutineScope.sessionOpenCoroutine(connect: AudioCallback, session: SessionState) {
    // Example: attempt one returns a negative index and the loop waits 1 s. Attempt two returns 5,
    // so the loop breaks with channelIndex 5 and no third attempt is made.
    for (i in 0..2) {
        session.sessionId = IOTCAPIs.IOTC_Get_SessionID()
        val stConnInput = St_IOTCConnectInput()
        stConnInput.authenticationType = 0
        stConnInput.authKey = "YOUR_AUTH_KEY"
        stConnInput.timeout = 10
        val channelIndex = IOTCAPIs.IOTC_Connect_ByUIDEx(
            session.deviceUid,
            session.sessionId,
            stConnInput
        )
        Logger2.log(
            Log.ERROR,
            "TuTkSessionHelper",
            "openSession mSessionID:$channelIndex  $isActive"
        )
        // Cancellation during the blocking connect returns here, before channelIndex is stored or
        // any listener is notified.
        if (!isActive){
            return
        }
        session.channelIndex = channelIndex
        session.sessionId = -1
        if (channelIndex >= 0) {
            break
        }
        delay(1000)
    }
//连接状态
    val connectState = session.channelIndex >= 0
    // connect must be a ChannelOwner; otherwise the cast throws ClassCastException.
    val owner = (connect as ChannelOwner).session
    owner.speakerState = session.channelIndex
    if (connectState) {
        CameraChannel.notifyListenersG(2, owner.deviceUid)
    } else {
        CameraChannel.notifyListenersG( session.channelIndex, owner.deviceUid)
        return
    }
    if (session.channelIndex < 0) {
        CameraChannel.notifyListenersG( session.channelIndex, session.deviceUid)
        return
    }

    while(this@sessionOpenCoroutine.isActive){
        if ( session.channelIndex < 0) {
            return
        }
        val st: St_SInfoEx = St_SInfoEx()
        val error = IOTCAPIs.IOTC_Session_Check_Ex( session.channelIndex, st)
        Logger2.log(Log.DEBUG, "TuTkSessionHelper", "IOTC_Session_Check_Ex:$error " + st.Mode)
        // On a failed check, the error goes to speakerState and the listeners, the session is
        // closed, and monitoring stops.
        if (error >= 0) {
            delay(1000)
        } else {
            Logger2.log(
                Log.ERROR,
                "TuTkSessionHelper",
                "IOTC_Session_ERROR :$error"
            )
            val errorOwner = (connect as ChannelOwner).session
            errorOwner.speakerState=error
            CameraChannel.notifyListenersG( error,errorOwner.deviceUid)
            IOTCAPIs.IOTC_Session_Close(session.channelIndex)
            break
        }
    }
}

/** Runs sessionOpenCoroutine on the coroutine that CameraSession.openSession starts. */
class SessionOpenCoroutine(private val connect: AudioCallback, private val session: SessionState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.sessionOpenCoroutine(connect, session)
    }
}
