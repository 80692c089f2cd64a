/*
 * Holds one device's AV channel state: its uid, session id, AV index, scope and jobs, plus
 * reusable buffers for native calls. receiveIoCtrl polls avRecvIOCtrl and passes each command to
 * every listener in CameraChannel.videoBuffers. sendIoCtrl sends on the scope's IO dispatcher
 * under a fair lock. Each instance also launches ObserveSessionCoroutine on the main thread in
 * GlobalScope.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.velrovo.ebocode.camera.CameraChannel
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.Packet
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock

class AvChannelHelper {
    @JvmField
    var scope:CoroutineScope?=null
    @JvmField
    var receiveJob: Job? = null
    @JvmField
    var sendJob: Job? = null

    @JvmField
    @Volatile
    var receiving: Boolean = false
    @JvmField
    @Volatile
    var sending: Boolean = false

    @JvmField
    var uid: String = ""
    /**
     * Stays -1 until connectAvChannel sets it; sendIoCtrl skips sending while it is negative.
     */
    @JvmField
    var avIndex: Int = -1
    @JvmField
    var sessionId: Int = -1

    /**
     * Number of the last video frame passed on; a P-frame that does not follow it is dropped.
     */
    var lastAvIndex: Int = 0

    /**
     * Fair, so concurrent senders reach avSendIOCtrl one at a time, roughly in arrival order.
     */
    val sendLock: ReentrantLock = ReentrantLock(true)
    val frameBuffer:ByteArray =  ByteArray(1024)
    val threadLazy = lazy (AacEncoderFactory())
    val ioTypeHolder: IntArray = IntArray(1)
    val recvBuffer: ByteArray = ByteArray(1024)
    val videoBuffer: ByteArray = ByteArray(1024000)
    val ioCtrlBuffer: ByteArray = ByteArray(24)
    val readLenHolder: IntArray = IntArray(1)
    val writeLenHolder: IntArray = IntArray(1)
    val sizeHolder: IntArray = IntArray(1)
    val statusHolder: IntArray = IntArray(1)
    val rdtBuffer: ByteArray = ByteArray(1280)
    val authBuffer: ByteArray = ByteArray(24)
    val rdtIndexHolder: IntArray = IntArray(1)

    @JvmField
    val audioPlayer = lazy(DeviceStateFactory(this))

    init {
        // Launched outside scope, so cancelling scope does not stop it.
        GlobalScope.launch(Dispatchers.Main, block = ObserveSessionCoroutine())
    }

    // 循环接收 IO 控制数据并分发给监听者，无数据时等待 100 毫秒
    suspend fun receiveIoCtrl(scope: CoroutineScope, avIndex: Int) {
        while (scope.isActive) {
            // A non-negative result is the payload length, and the payload is copied out because
            // the next call reuses recvBuffer; a negative result waits 100 ms before polling
            // again.
            val nRet = AVAPIs.avRecvIOCtrl(avIndex, ioTypeHolder, recvBuffer, recvBuffer.size, 0)
            if (nRet >= 0) {
                val data = recvBuffer.copyOfRange(0, nRet)
                val uid = uid
                val type = ioTypeHolder[0]
                val listeners = CameraChannel.videoBuffers
                // Callbacks run on this IO coroutine while the list's monitor is held, so a slow
                // callback delays the next poll.
                synchronized(listeners) {
                    for (cb in listeners) {
                        cb.onCommandReceived(uid, 0, type, data)
                    }
                }
                // 811：音频输出格式回应
                if (ioTypeHolder[0] == 811) {
                    // The little-endian ints at bytes 0-3 and 4-7 and the value at byte 8 are only
                    // logged.
                    val channel = Packet.byteArrayToInt_Little(data, 0)
                    Logger2.log(Log.DEBUG, "AvChannelHelper",
                        "IOTYPE_USER_IPCAM_GETAUDIOOUTFORMAT_RESP---   format:" + Packet.byteArrayToInt_Little(data, 4) +
                            ",  sample:" + data[8] + "  channel:" + channel)
                }
                continue
            }
            delay(100)
        }
    }

    fun sendIoCtrl(type: Int, data: ByteArray) {
        scope?.launch(Dispatchers.IO) {
            // Checked when the coroutine runs, not when sendIoCtrl is called.
            if (avIndex >= 0) {
                var nRet: Int
                sendLock.lock()
                try {
                    nRet = AVAPIs.avSendIOCtrl(avIndex, type, data, data.size)
                    Logger2.log(Log.DEBUG,  "AvChannelHelper","sendAvIOCtrl type:" + type + "  nRet :" + nRet)
                } finally {
                    sendLock.unlock()
                }
            }
        }

    }

    companion object {
        /**
         * Codec of the live video: 0 = H.264, 1 = H.265.
         */
        var nextId = 0
    }
}
