/*
 * Writes one prepared byte array to the FTP output stream and flushes it. A null stream sends
 * nothing, and errors are only printed.
 */
package com.velrovo.ebocode.device.files.viewModel

internal class FtpWriteCoroutine(private val connection: FtpConnection,
                                private val byteArray: ByteArray) {

    fun run() {
        try {
            connection.outputStream?.write(byteArray)
            connection.outputStream?.flush()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
