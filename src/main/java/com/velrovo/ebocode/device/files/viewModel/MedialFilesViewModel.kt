/*
 * Connects to the device's file server over MAVLink and runs file requests through the shared
 * FtpSession. onStorageReady sends FileServerCmdOpen. A FileServerInfo reply then either opens the
 * socket or triggers another open command. fetchFile and downloadFile put the remote path into an
 * FtpRequest and store the callback and opState (3 or 2) before sending. stopDownloadTask sets
 * state 4 and sends a reset. closeFtp sends FileServerCmdClose, drops the pending task and local
 * file, and closes the socket.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.IxbeNex.MAVLinkPacket
import mavlink.messages.FileServerInfo
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mavlink.MavlinkFtpPacket
import mavlink.messages.FileServerCmdOpen
import mavlink.messages.FileServerCmdClose
import app.util2.Logger2
import java.io.File
import java.io.RandomAccessFile

/**
 * Runs one file operation at a time. FtpSession.opState is 0 when idle, and any other value makes
 * new requests fail at once.
 */
class MedialFilesViewModel(app: Application) : BaseFilesViewModel(app) {

    companion object {

        @JvmStatic
        fun closeFtp(model: MedialFilesViewModel) {
            // The FileServerCmdClose packet goes out before the socket closes, and the pending task is cleared so
            // that no late reply is matched to it.
            val ackMessage = FileServerCmdClose()
            val packet = ackMessage.pack()
            val bytes = packet.encodePacket()
            model.sendPacket(bytes)
            FtpSession.pendingTask = null
            // A failed close is only printed, so the state is still cleared and the socket is
            // still closed.
            if (null != FtpSession.dataFile) {
                try {
                    FtpSession.dataFile!!.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            FtpSession.dataFile = null

            model.socketHelper.close()
        }
    }

    private var ftpJob: Job? = null

    private val socketHelper by lazy { ConnectionFactory(this).invoke() }

    override fun onStorageReady() {
        Logger2.f(Log.ERROR, "MedialFilesViewModel", "sendFtpServerOpen:")
        val sendMsg = FileServerCmdOpen()
        sendMsg.port = 0L
        val packet = sendMsg.pack()
        val bytes = packet.encodePacket()
        sendPacket(bytes)
    }

    private fun restartFtpJob() {
        // Only the newest launch is kept: a job still waiting to start is cancelled, and
        // viewModelScope ends any job when the ViewModel is cleared.
        ftpJob?.cancel()
        ftpJob = viewModelScope.launch {
            onStorageReady()
        }
    }

    override fun fetchFile(get: MediaItemWrapper, callback: ResultCallback) {
        Logger2.f(Log.ERROR, "FTPHandleManager","listAckResponse: ${FtpSession.opState}")
        // This busy guard answers -1 synchronously for any non-zero state, such as 2 during a
        // download. It does so before pendingCallback is touched, so the running operation keeps
        // its callback.
        if (FtpSession.opState != 0) {
            callback.onResult(-1)
            return
        }

        // The callback and state 3 are stored before the packet goes out, so they are in place
        // before any reply can arrive.
        FtpSession.pendingCallback = callback
        FtpSession.opState = 3
        val path = get.mediaItemInfo.absolutePath
        val ftpRequest = FtpRequest()
        val mavlinkFtpPacket = MavlinkFtpPacket()
        ftpRequest.c = mavlinkFtpPacket
        mavlinkFtpPacket.session = 0
        mavlinkFtpPacket.opcode = 8
        mavlinkFtpPacket.offset = 0
        mavlinkFtpPacket.size = 0
        // The path is encoded as UTF-8 and copied to the start of ftpRequest.e. It must fit in e,
        // or arraycopy throws.
        val sendPath = path.toByteArray()
        System.arraycopy(sendPath, 0, ftpRequest.e, 0, sendPath.size)
        // size is a Byte, so byte lengths above 127 wrap; for example, 200 becomes -56.
        mavlinkFtpPacket.size = sendPath.size.toByte()
        FtpSession.sendPacket(ftpRequest)
    }

    override fun downloadFile(mediaFile: MediaItemWrapper, callback: ResultCallback) {
        Logger2.f(Log.ERROR,"FTPHandleManager","downSingleFile: ${FtpSession.opState}")
        if (FtpSession.opState != 0) {
            callback.onResult(-1)
            return
        }

        FtpSession.pendingCallback = callback
        FtpSession.opState = 2
        FtpSession.pendingTask = mediaFile
        val fileState = mediaFile.fileState
        val mediaItemInfo = mediaFile.mediaItemInfo
        val remoteFilePath = mediaItemInfo.absolutePath
        // Precondition: thumbnail holds the local destination path as a non-null String.
        val localFilePath = mediaFile.thumbnail.value as String
        try {
            val localFile = File(localFilePath)
            Logger2.f(Log.ERROR, "FTPHandleManager","downSingleFile createNewFile: ${localFile.absolutePath}")
            // The "rw" mode creates the file if it is missing. setLength then sizes it to the
            // remote fileSize, so a lack of space fails here. seek starts writing at
            // fileState.offset, for example at byte 4096 when the offset is 4096.
            FtpSession.dataFile = RandomAccessFile(localFile, "rw")
            val fileSize = mediaItemInfo.fileSize
            FtpSession.dataFile!!.setLength(fileSize.toLong())
            FtpSession.dataFile?.seek(fileState.offset.toLong())
        } catch (ex: Exception) {
            Logger2.f(Log.DEBUG, "FTPHandleManager", ex.stackTraceToString())

            // The rollback returns the session to idle state 0 so the next request is accepted,
            // then reports -1.
            try {
                FtpSession.dataFile?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            FtpSession.dataFile = null
            FtpSession.opState = 0
            FtpSession.pendingTask = null
            ToastUtils.showToast(R.string.txt_no_space_to_download)
            callback.onResult(-1)
            return
        }

        val ftpRequest = FtpRequest()
        val mavlinkFtpPacket = MavlinkFtpPacket()
        ftpRequest.c = mavlinkFtpPacket
        mavlinkFtpPacket.session = 0
        mavlinkFtpPacket.opcode = 4
        mavlinkFtpPacket.offset = 0

        val sendPath = remoteFilePath.toByteArray()
        Logger2.f(Log.ERROR, "FTPHandleManager", "downSingleFile: $remoteFilePath")
        System.arraycopy(sendPath, 0, ftpRequest.e, 0, sendPath.size)
        mavlinkFtpPacket.size = sendPath.size.toByte()
        FtpSession.sendPacket(ftpRequest)
    }


    override fun onMavlinkMessage(receivedMessage: MAVLinkPacket) {
        super.onMavlinkMessage(receivedMessage)
        // Message id 42 is the one whose payload is unpacked as FileServerInfo.
        if (42 == receivedMessage.msgid) {
            val fileServerInfo = receivedMessage.unpack() as FileServerInfo
            val serverState = fileServerInfo.status
            val port = fileServerInfo.port
            val ipArray = fileServerInfo.ipv4_addr
            // The address arrives as NUL-terminated ASCII, e.g. "192.168.1.10".
            val ipHost = ipArray.takeWhile { it.toInt() != 0 }.joinToString("") { it.toInt().toChar().toString() }
            val password = fileServerInfo.password
            // Status 0 connects, or posts -2 to networkStatus when no address came. Statuses 1 and
            // 2 resend the open command, and any other status is ignored.
            when (serverState.toInt()) {
                0 -> {
                    if (TextUtils.isEmpty(ipHost)) {
                        networkStatus.postValue(-2)
                        return
                    }
                    socketHelper.connectSocketByHost(ipHost, port.toInt(), password)
                }

                2 -> {
                    restartFtpJob()
                }

                1 -> {
                    restartFtpJob()
                }
            }
        }
    }

    /** Closes the FTP link (see the companion's closeFtp). */
    fun closeFtp() = Companion.closeFtp(this)

    /**
     * There is no busy check here: state 4 and the new callback replace whatever operation is
     * running, and both are set before the reset goes out.
     */
    override fun stopDownloadTask(callback: ResultCallback) {
        FtpSession.opState = 4
        FtpSession.pendingCallback = callback
        FtpSession.sendResetCommand() //send reset
    }

    override fun resetState() {
        Logger2.f(Log.ERROR,"MedialFilesViewModel", "sendFtpServerClose:")
        // GlobalScope is not tied to this ViewModel, so the close still runs after viewModelScope
        // is cancelled. It executes on the main thread after resetState returns.
        GlobalScope.launch(Dispatchers.Main) { closeFtp(this@MedialFilesViewModel) }
    }

}
