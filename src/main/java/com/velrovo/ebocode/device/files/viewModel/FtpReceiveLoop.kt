/*
 * Reads the FTP socket until end of stream or cancellation, and feeds each byte to one Parser that
 * assembles MAVLink frames. Frames with msgid 218 go to FtpMessageHandler as FtpPacket. Frames
 * with msgid 44 hold the login result, which is reported through connection.handler. Other frames
 * are dropped, and an exception ends the loop after its trace is printed.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.util.Log
import com.IxbeNex.Parser
import mavlink.messages.FileServerLoginResult
import mavlink.messages.FtpPacket
import java.io.DataInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.util2.Logger2

internal class FtpReceiveLoop(private val connection: FtpConnection) {

    fun run(scope: CoroutineScope) {
        try {
            val inputStream = connection.inputStream
            val dataInput = DataInputStream(inputStream)
            // There is one parser per run, so a frame split across two reads is still completed.
            val msgParser = Parser()

            var available: Int
            do {

                // At end of stream this returns -1, which leaves the for loop empty and ends the
                // do-while. Cancellation is noticed only after read returns.
                available = dataInput.read(connection.buffer, 0, connection.buffer.size)

                for (i in 0 until available) {
                    // Bytes are signed, so toUByte maps -2 to 254, inside the 0..255 range the
                    // parser takes.
                    val byte =  connection.buffer[i].toUByte().toInt()
                    val packet = msgParser.mavlink_parse_char(byte)
                    if (null != packet) {
                        when {
                            packet.msgid == 218 -> {
                                val ftpMsg = packet.unpack() as FtpPacket
                                FtpMessageHandler.handlePacket(ftpMsg)
                            }
                            packet.msgid == 44 -> {
                                Logger2.f(Log.DEBUG, "FTPSocketHelper", "receive ftp login  response")
                                val result = (packet.unpack() as FileServerLoginResult).result.toInt()
                                // Result 0 reports 0, result 1 reports -2, and any other result is
                                // ignored.
                                if (result == 0) {
                                    connection.handler?.onPrepared(0)
                                } else if (result == 1) {
                                    connection.handler?.onPrepared(-2)
                                }
                            }
                        }
                    }
                }
            } while (-1 != available && scope.isActive)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
