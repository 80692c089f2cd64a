/*
 * Sends a FileServerLoginRequest that carries the password over the FTP connection's output
 * stream.
 */
package com.velrovo.ebocode.device.files.viewModel

import mavlink.messages.FileServerLoginRequest

internal class FtpLoginSender(private val connection: FtpConnection, private val password: ShortArray) {
    fun send() {
        try {
            // Locking the connection keeps these bytes from interleaving with the heartbeat frames
            // that FtpTimeoutChecker writes under the same lock.
            synchronized(connection) {
                val msg = FileServerLoginRequest()
                msg.password = password
                connection.outputStream?.write(msg.pack().encodePacket())
                connection.outputStream?.flush()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
