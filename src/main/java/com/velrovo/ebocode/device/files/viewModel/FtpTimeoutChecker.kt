/*
 * run waits 3 seconds before the first frame and checks the scope after every write. On a failed
 * write it closes the connection, then reports -1 through connection.handler.onPrepared.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.util2.Logger2

// Writes an empty frame every 3 seconds; a failed write closes the connection.
internal class FtpTimeoutChecker(private val connection: FtpConnection) {
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }

        delay(3000L)

        while (true) {

            Logger2.f(Log.DEBUG, "FTPSocketHelper", "checkTimeOutLooper")

            // This is the same lock FtpLoginSender uses, so a frame never lands inside a login
            // packet.
            synchronized(connection) {
                val heartBeat = byteArrayOf((0.toByte()), (0.toByte()), (0.toByte()), 0.toByte())

                try {
                    connection.outputStream?.write(heartBeat)
                    connection.outputStream?.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    connection.close()
                    connection.handler?.onPrepared(-1)
                }
            }

            if (!scope.isActive) {
                break
            }

            // delay is cancellable, so cancelling the scope also ends run here with a
            // CancellationException.
            delay(3000L)
        }
    }
}
