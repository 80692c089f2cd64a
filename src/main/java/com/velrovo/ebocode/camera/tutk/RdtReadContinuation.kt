/*
 * Creates an RDT channel on a session, trying up to three times with a 2 s wait after each
 * failure. It then reads until the scope is cancelled or channelState.sessionId turns negative,
 * passing each chunk to every listener's dispatchData. Success is reported as notifyListenersF(4,
 * uid) and failure with the last negative index.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.velrovo.ebocode.camera.CameraChannel
import com.tutk.IOTC.RDTAPIs
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// 创建 RDT 通道（最多尝试 3 次），成功后循环读取数据并分发给监听者
internal suspend fun CoroutineScope.readRdt(channelState: ChannelState,sessionId:Int,deviceUid:String){
    var created = false
    for (i in 0..2){
        val index = RDTAPIs.RDT_Create(sessionId, 5000, 1)
        // A channel created after cancellation is aborted instead of being stored.
        if (!isActive){
            if (index>=0)
                RDTAPIs.RDT_Abort(index)
            return
        }
        channelState.sessionId = index
        Logger2.log(Log.ERROR, "RDTChannelHelper", "RDT_Create:" + channelState.sessionId)
        if (channelState.sessionId >=0  ) {
            CameraChannel.notifyListenersF(4, deviceUid)
            created = true
            break
        }
        delay(2000)
    }

    if (!created) {
        CameraChannel.notifyListenersF(channelState.sessionId, deviceUid)
        return
    }

    while (isActive) {
        val index = channelState.sessionId
        // Setting sessionId negative ends this loop.
        if (index < 0) {
            return
        }
        // Reads at most 1280 bytes into the shared buffer. The chunk is copied because the next
        // read overwrites the buffer, and a count of 0 or less waits 5 ms before the next read.
        val count = RDTAPIs.RDT_Read(index, channelState.buffer, 1280, 20000)
        Logger2.log(Log.DEBUG, "RDTChannelHelper", "RDT_Read: nReadLen:$count")

        if (count > 0) {
            val data = channelState.buffer.copyOfRange(0,count)
            val listeners = CameraChannel.videoBuffers
            synchronized(listeners) {
                for (cb in listeners) {
                    cb.dispatchData(deviceUid,data)
                }
            }
        } else {
            delay(5)
        }
    }
}

/** Runs readRdt on the coroutine that DeviceListenerDispatcher starts for a new session. */
class RdtReadContinuation(
    private val deviceUid: String,
    private val channelState: ChannelState,
    private val sessionId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.readRdt(channelState, sessionId, deviceUid)
    }
}
