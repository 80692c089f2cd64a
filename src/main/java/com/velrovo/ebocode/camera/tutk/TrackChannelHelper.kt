/*
 * Manages one track channel. openTrackChannel launches OpenAvChannelCoroutine on a fresh Default
 * scope kept in job. receiveIOCtrlLoop forwards incoming IO control messages to
 * CameraChannel.videoBuffers listeners. closeTrackChannel cancels that scope, resets the state and
 * exits the session on CameraSession's scope. sessionID and opening together keep a second open
 * from starting.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.velrovo.ebocode.camera.CameraChannel
import com.tutk.IOTC.AVAPIs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util2.Logger2
import com.velrovo.ebocode.camera.CameraSession

class TrackChannelHelper {
    /**
     * A negative value means no session; receiveIOCtrlLoop stops once it sees one.
     */
    var sessionID = -1
    @Volatile
    var opening: Boolean = false
    var job: CoroutineScope? = null

    var deviceUID: String = ""
    val ioCtrlType: IntArray = IntArray(1)
    /**
     * Reused by every receive, which is why each message is copied out before listeners see it.
     */
    val ioCtrlBuffer: ByteArray = ByteArray(2048)


    /**
     * 接受远程控制消息
     */
    suspend fun receiveIOCtrlLoop(scope: CoroutineScope, avIndex: Int) {
        while (scope.isActive && sessionID >= 0) {
            val nRet: Int =
                AVAPIs.avRecvIOCtrl(
                    avIndex,
                    ioCtrlType,
                    ioCtrlBuffer,
                    ioCtrlBuffer.size,
                    0
                )
            Logger2.log(Log.DEBUG, "TrackChannelHelper","trackReceiveIOCtrl nRet: $nRet")
            // Catches a close that happened during the receive call.
            if (sessionID < 0) return
            if (nRet >= 0) {
                val message = ioCtrlBuffer.copyOfRange(0, nRet)
                val uid = deviceUID
                val ioType = ioCtrlType[0]
                synchronized(CameraChannel.videoBuffers) {
                    for (listener in CameraChannel.videoBuffers) {
                        listener.onCommandReceived(uid, 3, ioType, message)
                    }
                }

                Logger2.log(
                Log.DEBUG,
                "TrackChannelHelper",
                "trackReceiveIOCtrl ioCtrlType: " + ioCtrlType[0] + " " + nRet
                )
            } else {
              delay(100)
            }
        }
    }


    fun closeTrackChannel(type: Int) {
            job?.cancel()
            job=null
            // The old id is kept before sessionID becomes -1. This lets the receive loop stop
            // while avServExit still gets the real id, off the caller's thread.
            val sessionID1 = this.sessionID
            sessionID = -1
            opening = false
            CameraSession.scopeLazy.value.launch {
                if (sessionID1 >= 0) {
                    AVAPIs.avServExit(sessionID1, type)
                }
            }
    }

    /**
     * 打开跟踪目标通道
     */
    fun openTrackChannel(
        serType: Int,
        deviceUID: String,
        viewAccount: String,
        viewPasswd: String
    ): Boolean {
        Logger2.log(Log.ERROR, "TrackChannelHelper", "openTrackChannel deviceUID: " + this.sessionID)
        // Returns true when a session exists or an open is in progress, and false only when it
        // starts a new attempt.
        if (sessionID >= 0) {
            return true
        }


        if (opening) {
            return true
        }
        opening = true
        this.deviceUID = deviceUID
        job?.cancel()
        job= CoroutineScope(Dispatchers.Default).apply {
            launch(block = OpenAvChannelCoroutine(serType, viewAccount, viewPasswd, this@TrackChannelHelper, deviceUID))
        }
        return false
    }
}
