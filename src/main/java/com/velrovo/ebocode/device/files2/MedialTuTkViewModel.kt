/*
 * Drives an FtpManager from the file screens. onStorageReady starts or reuses the AV channel on
 * the camera session and, once connected, lists the first media path. Each request method checks
 * or sets FtpManager.state and callback, then sends one FtpHeader whose reply frameReceiveLoop
 * handles.
 */
package com.velrovo.ebocode.device.files2

import android.app.Application
import android.util.Log
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.device.files.viewModel.BaseFilesViewModel
import com.velrovo.ebocode.device.files.viewModel.ResultCallback
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import command.CommandUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.Logger2
import app.mavlink.MediaPaths
import java.io.File
import java.io.RandomAccessFile

class MedialTuTkViewModel(app: Application) : BaseFilesViewModel(app) {

    /**
     * This is set only by a successful connection. Until then, fetchFile, downloadFile,
     * stopDownloadTask and resetState do nothing and never call their callback.
     */
    var ftpManager: FtpManager? = null

    override fun onStorageReady() {
        val camera = deviceWrapInfo?.info?.camera
        val connected = camera?.let { camera1 ->
            val onConnected = { success: Boolean, ftp: FtpManager ->
                if (success) {
                    networkStatus.postValue(1)
                    ftpManager = ftp
                    ftp.fileIndex = 0
                    ftp.pageIndex = 0
                    ftp.state = 0
                    ftp.listFiles(MediaPaths.PATHS[0] as String)
                } else {
                    networkStatus.postValue(-2)
                }
            }
            Logger2.log(Log.ERROR, "TuTkFtpManager", "initAvChannel:" + camera1.session.speakerState)
            val session = camera1.session
            // speakerState is passed as the IOTC session id, so a negative value counts as not
            // connected.
            if (session.speakerState >= 0) {
                val ftp = session.fileManager
                val uid = session.deviceUid
                val sessionId = session.speakerState
                val viewAccount = session.viewAccount
                val password = session.viewPassword
                val callBack: (Boolean, FtpManager) -> Unit = { success, manager -> onConnected(success, manager) }
                // An already running channel is reported at once, otherwise a new AV client is started
                val started = if (ftp.running) {
                    callBack(true, ftp)
                    // Returning false here also skips the start command below.
                    false
                } else {
                    ftp.uid = uid
                    ftp.sessionId = sessionId
                    // The new IO scope is stored on ftp.scope and becomes the parent of the
                    // receive loop launched by avClientStarter.
                    val scope = CoroutineScope(Dispatchers.IO)
                    ftp.scope = scope
                    scope.launch {
                        avClientStarter(sessionId, viewAccount, password, ftp, callBack)
                    }
                    true
                }
                if (started) {
                    // The start command is sent right after launching, without waiting for
                    // avClientStartEx to return.
                    val payload = CommandUtils.startFtpPayload()
                    session.videoChannel.sendIoCtrl(39248, payload)
                }
                true
            } else {
                false
            }
        }
        // connected is null when there is no camera and false for a negative session id, and both
        // cases report -2.
        if (connected != true){
            networkStatus.postValue(-2)
        }
    }

    override fun fetchFile(get: MediaItemWrapper, callback: ResultCallback) {
        ftpManager?.run {
            // Only an idle manager accepts a new request
            if (state != 0) {
                callback.onResult(-1)
            } else {
                this.callback = callback
                // state 3 marks the fetch, and opcode 8 carries the path. Its ACK or NAK calls
                // notifyResult with true or false.
                state = 3
                val path = get.mediaItemInfo.absolutePath
                sendPacket(FtpHeader().apply {
                    session = 0
                    opcode = 8
                    offset = 0
                    val bytes = path.toByteArray()
                    size = bytes.size + 1
                    payload = bytes
                }, 5000)
                return
            }
        }
    }

    override fun downloadFile(item: MediaItemWrapper, callback: ResultCallback) {
        ftpManager?.run {
            Logger2.log(Log.DEBUG, "TuTkFtpManager", "downSingleFile:$state")
            if (state != 0) {
                callback.onResult(-1)
            } else {
                // state 2 is set before the output file opens. The ACK of opcode 4 then requests
                // chunks, and each chunk is written into file.
                state = 2
                this.callback = callback
                currentTask = item
                val mediaInfo = item.mediaItemInfo
                val state = item.fileState
                val path = mediaInfo.absolutePath
                val outputPath = item.thumbnail.value as String
                var opened: RandomAccessFile? = null
                try {
                    file = RandomAccessFile(File(outputPath), "rw").also { opened = it }.apply {
                        // The file is sized to the full fileSize up front and the pointer is
                        // placed at the saved offset, so chunks land where a previous attempt
                        // stopped.
                        setLength(mediaInfo.fileSize.toLong());
                        seek(state.offset.toLong())
                    }
                } catch (e: Exception) {
                    // On failure the partly opened file is closed and state returns to idle before
                    // -1 is reported.
                    Logger2.log(Log.DEBUG, "TuTkFtpManager", e.stackTraceToString())
                    runCatching { opened?.close() }
                    file = null
                    this.state = 0
                    ToastUtils.showToast(R.string.txt_no_space_to_download)
                    callback.onResult(-1)
                    return
                }
                sendPacket(FtpHeader().apply {
                    session = 0
                    opcode = 4
                    offset = 0
                    val bytes = path.toByteArray()
                    size = bytes.size + 1
                    payload = bytes
                }, 5000)
                return
            }
        }
    }

    override fun stopDownloadTask(type: ResultCallback) {
        ftpManager?.run {
            // state 4 is forced whatever the current state is, so the reset ACK delivers
            // onResult(0) to this callback.
            state = 4
            callback = type
            // Reset the sessions on the device
            sendPacket(FtpHeader().apply {
                session = 0
                opcode = 2
            }, 5000)
        }
    }

    override fun resetState() {
        ftpManager?.run {
            state = 4
            // This sends the same reset without a callback, so its ACK only returns the manager to
            // idle.
            callback = null
            sendPacket(FtpHeader().apply {
                session = 0
                opcode = 2
            }, 5000)
        }
    }
}
