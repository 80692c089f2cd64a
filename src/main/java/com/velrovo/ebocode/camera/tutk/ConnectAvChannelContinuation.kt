/*
 * Starts the AV client channel for a session with the viewer credentials, making at most two tries
 * with a 2 s wait after each failure. On success it stores the AV index in the helper, calls
 * notifyListenersC(4, uid) and launches receiveIoCtrl on the IO dispatcher. If both tries fail,
 * each listener's onChannelConnected gets the last error code. ConnectAvChannelContinuation wraps
 * it as a suspend (CoroutineScope) -> Unit block.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.velrovo.ebocode.camera.CameraChannel
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.St_AVClientStartInConfig
import com.tutk.IOTC.St_AVClientStartOutConfig
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// 建立 AV 客户端通道，失败时间隔 2 秒重试，共尝试两次
internal suspend fun CoroutineScope.connectAvChannel(
    helper: AvChannelHelper, sessionId:Int, viewAccount:String, viewPassword:String){
    var nRet = -1
    for (i in 0..1) {

        Logger2.log(Log.ERROR, "AvChannelHelper", "sessionID:" + sessionId + " mAvIndex:" + helper.avIndex)

        val startIn = St_AVClientStartInConfig()
        val startOut = St_AVClientStartOutConfig()
        startIn.iotc_session_id = sessionId
        startIn.iotc_channel_id = 0
        startIn.timeout_sec = 10
        startIn.account_or_identity = viewAccount
        startIn.password_or_token = viewPassword
        startIn.resend = 0
        startIn.security_mode = 2
        startIn.auth_type = 1
        nRet = AVAPIs.avClientStartEx(startIn, startOut)

        Logger2.log(
            Log.ERROR,
            "AvChannelHelper",
            "notifyConnectAVChannelCallback sessionID:" + sessionId + " " + nRet+ " "+isActive
        )

        // If the scope was cancelled during the start call, any channel that was opened is stopped
        // and nothing is reported.
        if (!isActive) {
            if (nRet >= 0) {
                AVAPIs.avClientStop(nRet)
            }
            return
        }
        if (nRet >= 0) {
            helper.avIndex = nRet
            CameraChannel.notifyListenersC(4, helper.uid)
            // Launched as a child of this scope, so cancelling the connect scope also ends IO
            // control receiving.
            launch(Dispatchers.IO) {
                helper.receiveIoCtrl(this, helper.avIndex)
            }
            return
        }
        // This wait also runs after the second failure, so the failure report comes 2 s later.
        delay(2000)
    }

    val uid = helper.uid
    val listeners = CameraChannel.videoBuffers
    synchronized(listeners) {
        for (b in listeners) {
            b.onChannelConnected(uid, nRet)
        }
    }
}

/** Runs connectAvChannel on the coroutine that DeviceListenerDispatcher starts for a new session. */
class ConnectAvChannelContinuation(
    private val helper: AvChannelHelper,
    private val sessionId: Int,
    private val viewAccount: String,
    private val viewPassword: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.connectAvChannel(helper, sessionId, viewAccount, viewPassword)
    }
}
