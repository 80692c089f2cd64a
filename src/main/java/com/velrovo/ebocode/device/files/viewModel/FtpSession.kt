package com.velrovo.ebocode.device.files.viewModel

import app.mavlink.MavlinkFtpPacket
import app.mavlink.MavlinkFtpRequestHeader
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import app.mavlink.MediaPaths
import app.media3.MediaFilesHelper
import app.task.CoroutineUtils
import app.util2.Logger2
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import mavlink.messages.FtpPacket
import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest

/**
 * One MAVLink-FTP request of the socket link: the FTP header ([c]) and its payload buffer ([e]);
 * `c.size` says how many payload bytes are used.
 */
class FtpRequest() {
    @JvmField
    var c: MavlinkFtpPacket = MavlinkFtpPacket()

    /** Header of a reply read by the stream constructor; null for an outgoing request. */
    @JvmField
    var d: MavlinkFtpRequestHeader? = null

    @JvmField
    val e: ByteArray = ByteArray(239)

    /** Reads a reply: the 12-byte header, then up to 239 payload bytes into [e]. */
    constructor(input: ByteArrayInputStream) : this() {
        val stream = DataInputStream(input)
        d = MavlinkFtpRequestHeader(stream)
        stream.read(e, 0, e.size)
    }

    /** Header (12 bytes) followed by the used payload bytes. */
    fun encode(): ByteArray {
        val size = (c.size.toInt() and 0xff).coerceAtMost(e.size)
        return c.toBytes() + e.copyOf(size)
    }
}

/**
 * State of the socket FTP session (MedialFilesViewModel path): one operation at a time, tracked by
 * [opState] (0 idle, 1 list, 2 download, 3 delete, 4 reset, 5 md5). The IOTC path keeps the same
 * logic in files2/FtpManager.
 */
object FtpSession {
    @JvmField
    var opState: Int = 0

    @JvmField
    var pendingCallback: ResultCallback? = null

    @JvmField
    var pendingTask: MediaItemWrapper? = null

    @JvmField
    var dataFile: RandomAccessFile? = null

    /** FTP session id of the open file. */
    @JvmField
    var resultCode: Int = 0

    /** Entry offset of the directory listing (paged). */
    @JvmField
    var sessionId: Int = 0

    /** Index into MediaPaths.PATHS of the directory being listed. */
    @JvmField
    var dirIndex: Int = 0

    @JvmField
    var currentDir: String = ""

    /** Udid of the device the last message came from. */
    @JvmField
    var lastMessage: String = ""

    @JvmField
    var ftpChannel: FtpConnection? = null

    private var sequence: Int = 0

    /** Wraps the request into MAVLink msg 218 and writes it to the socket. */
    @JvmStatic
    fun sendPacket(request: FtpRequest) {
        val connection = ftpChannel ?: return
        request.c.seqNumber = (sequence++ and 0xffff).toShort()
        val bytes = request.encode()
        val message = FtpPacket()
        for (i in bytes.indices) {
            if (i >= message.payload.size) break
            message.payload[i] = (bytes[i].toInt() and 0xff).toShort()
        }
        val packet = message.pack().encodePacket()
        CoroutineUtils.runAsync({ FtpWriteCoroutine(connection, packet).run() }, 0L)
    }

    private fun request(opcode: Int, offset: Int, path: String?): FtpRequest {
        val request = FtpRequest()
        request.c.session = 0
        request.c.opcode = opcode.toByte()
        request.c.offset = offset
        val bytes = path?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        System.arraycopy(bytes, 0, request.e, 0, bytes.size.coerceAtMost(request.e.size))
        request.c.size = bytes.size.toByte()
        return request
    }

    /** Lists the current directory from entry [sessionId] (opcode 3). */
    @JvmStatic
    fun sendListCommand() {
        opState = 1
        currentDir = MediaPaths.PATHS.get(dirIndex) as? String ?: ""
        Logger2.log(6, "FTPHandleManager", "sendListCommand: $currentDir $sessionId")
        sendPacket(request(3, sessionId, currentDir))
    }

    /** Ends the open session (opcode 2). */
    @JvmStatic
    fun sendResetCommand() {
        sendPacket(request(2, 0, null))
    }

    /** The current directory is done: list the next one, or publish the whole list. */
    @JvmStatic
    fun onFileListFinish() {
        dirIndex++
        sessionId = 0
        if (dirIndex < MediaPaths.PATHS.size()) {
            sendListCommand()
            return
        }
        opState = 0
        MediaFilesHelper.sortAndPostList()
        MediaFilesHelper.countLiveData.postValue(1)
    }

    /** Reply to a delete (opcode 8): 0 on success, -1 otherwise. */
    @JvmStatic
    fun onFinishDelete(success: Boolean) {
        if (opState != 3) return
        opState = 0
        val callback = pendingCallback
        pendingCallback = null
        callback?.onResult(if (success) 0 else -1)
    }

    /**
     * Reply to the MD5 request after a download: a complete file whose local MD5 matches is marked
     * downloaded (videos converted to MP4), anything else is marked unfinished or failed.
     */
    @JvmStatic
    fun handleFilesMd5(md5: String?, success: Boolean) {
        if (opState != 5) return
        opState = 0
        val item = pendingTask
        pendingTask = null
        val callback = pendingCallback
        pendingCallback = null
        val remoteMd5 = md5?.substringBefore('\u0000')
        if (!success || remoteMd5.isNullOrBlank() || item == null) {
            callback?.onResult(-2)
            return
        }
        var result = 0
        val state = item.fileState
        val info = item.mediaItemInfo
        val localPath = item.thumbnail.value as? String
        if (state.offset > 0 && state.offset.toLong() == info.fileSize.toLong() && remoteMd5 == fileMd5(localPath)) {
            if (item.isAvailable() || info.mediaType != 1) {
                state.state = 2
            } else if (MediaFilesHelper.aviToMp4(info.downloadFilePath, info.resultFilePath)) {
                state.videoDuration = CoroutineUtils.getVideoDuration(info.resultFilePath)
                state.state = 2
            } else {
                state.offset = 0
                state.state = 3
                MediaFilesHelper.deleteMediaItem(item)
                result = -2
            }
        } else {
            if (state.offset <= 0 || state.offset.toLong() < info.fileSize.toLong()) {
                state.state = 1
            } else {
                state.state = 3
                state.offset = 0
                MediaFilesHelper.deleteMediaItem(item)
            }
            result = -2
        }
        MediaFilesHelper.saveToDatabase(item)
        MediaFilesHelper.updateMediaItem(item)
        callback?.onResult(result)
    }

    /** Lower-case hex MD5 of a local file, or null when it cannot be read. */
    @JvmStatic
    fun fileMd5(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.isFile) return null
        return runCatching {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n <= 0) break
                    digest.update(buffer, 0, n)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        }.getOrNull()
    }
}
