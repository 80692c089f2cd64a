/*
 * Waits three seconds, then builds a FileServerCmdOpen message with port 0, packs and encodes it,
 * and sends the bytes through the view model's sendPacket. run suspends, so the wait blocks no
 * thread.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.util.Log
import kotlinx.coroutines.delay
import app.util2.Logger2
import mavlink.messages.FileServerCmdOpen

class SendFtpOpenTask(
    private val viewModel: MedialFilesViewModel
) {

    suspend fun run() {
        delay(3000L)
        Logger2.log(Log.ERROR, "MedialFilesViewModel", "sendFtpServerOpen:")
        val message = FileServerCmdOpen()
        message.port = 0L
        val packet = message.pack()
        val payload = packet.encodePacket()
        viewModel.sendPacket(payload)

    }
}
