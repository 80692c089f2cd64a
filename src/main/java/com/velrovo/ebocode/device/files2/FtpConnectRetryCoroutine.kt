/*
 * Retries a stalled FTP connection by rebuilding the pending packet as a little-endian byte frame
 * and posting it to the manager's handler as an FtpWorker on each of three tries, pausing
 * `timeout` between them. Once the tries run out, it resets the manager state, reports result -3
 * to the waiting callback and shows a failure toast. launchRetryConnect runs the loop on the IO
 * dispatcher.
 */
package com.velrovo.ebocode.device.files2

import app.media2.CommonUtils.intToBytes
import app.media2.CommonUtils.shortToBytes
import kotlinx.coroutines.isActive
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media3.MediaFilesHelper

// Resends the pending packet three times, waiting `timeout` after each try, then reports the connection as failed.
suspend fun FtpManager.retryConnect(scope: CoroutineScope, timeout: Long) {
    // Counts tries. If pendingPacket is null, the loop is skipped and failure is reported at once.
    var times = 0
    pendingPacket?.let { packet ->
        while (times < 3) {
            if (scope.isActive) {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val dos = DataOutputStream(byteArrayOutputStream)
                // The header is 4-byte size, 4-byte offset, 2-byte sequence number, four single
                // bytes and 2-byte padding: 4+4+2+1+1+1+1+2 = 14 bytes before any payload.
                dos.write(intToBytes(packet.size, ByteOrder.LITTLE_ENDIAN))
                dos.write(intToBytes(packet.offset, ByteOrder.LITTLE_ENDIAN))
                dos.write(shortToBytes(packet.seqNumber.toInt(), ByteOrder.LITTLE_ENDIAN))
                dos.writeByte(packet.session)
                dos.writeByte(packet.opcode)
                dos.writeByte(packet.reqOpcode)
                dos.writeByte(packet.burstComplete)
                dos.write(shortToBytes(packet.padding.toInt(), ByteOrder.LITTLE_ENDIAN))
                packet.payload?.let { payload ->
                    dos.write(payload)
                    // The trailing zero byte is only written when a payload exists.
                    dos.writeByte(0)
                }
                dos.flush()
                val data = byteArrayOutputStream.toByteArray()
                if (running) {
                    // Nothing is queued while the manager is not running, but the try still
                    // counts.
                    `handler$delegate`.value.post(FtpWorker(this, data, ByteArray(1), 0))
                }
            }
            // delay is cancellable, so cancelling the scope ends the coroutine here and none of
            // the failure handling below runs.
            delay(timeout)
            times++
        }
    }
    // State 1 makes the media list get sorted and posted before the state drops to 0.
    if (state == 1) {
        MediaFilesHelper.sortAndPostList()
    }
    state = 0
    callback?.let { cb ->
        callback = null
        cb.onResult(-3)
    }
    ToastUtils.showToast(R.string.txt_ftp_connection_failure)
}

/** Starts [retryConnect] on IO in [scope] (used from the Java FtpManager). */
fun FtpManager.launchRetryConnect(scope: CoroutineScope, timeout: Long): kotlinx.coroutines.Job =
    scope.launch(kotlinx.coroutines.Dispatchers.IO) { retryConnect(this, timeout) }
