/*
 * Polls AVAPIs.avRecvFrameData2 on ftpManager.avIndex while the coroutine is active and
 * ftpManager.running is set, and parses each frame into an FtpHeader. A reply is handled only when
 * its reqOpcode matches the opcode of ftpManager.pendingPacket. ACK and NAK replies then drive
 * ftpManager.state. Listing pages feed MediaFilesHelper and request further pages, burst-read
 * chunks are written into ftpManager.file at fileState.offset, and reset answers either start a
 * file request or finish a stop.
 */
package com.velrovo.ebocode.device.files2

import android.text.TextUtils
import android.util.Log
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.Packet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.util2.Logger2
import app.media3.MediaFilesHelper

suspend fun CoroutineScope.frameReceiveLoop(
    ftpManager: FtpManager,
    pFrmData: ByteArray,
    outBufSize: IntArray,
    outFrmSize: IntArray,
    pFrmInfoBuf: ByteArray,
    outFrmInfoBufSize: IntArray,
    pFrmNo: IntArray,
    callBack: (Boolean, FtpManager) -> Unit
) {
    // This is rechecked on each pass, so cancelling the scope or clearing running ends the loop
    // once the current receive returns. Because avIndex is read again each pass, a replaced index
    // takes effect on the next call.
    while (isActive && ftpManager.running) {
        val avIndex = ftpManager.avIndex
        // Negative results in the listed error set invoke callBack(false) but leave running
        // unchanged. Polling therefore continues, and the callback can fire again on each such
        // error. Other non-positive results are ignored.
        val ret = AVAPIs.avRecvFrameData2(
            avIndex,
            pFrmData,
            pFrmData.size,
            outBufSize,
            outFrmSize,
            pFrmInfoBuf,
            pFrmInfoBuf.size,
            outFrmInfoBufSize,
            pFrmNo
        )
        if (ret > 0) {
            // The code treats a positive ret as the frame length. Copying decouples parsing from
            // pFrmData, which the next receive overwrites.
            val takeByte = pFrmData.copyOfRange(0, ret)
            // A frame must hold the 16 byte header and the payload it announces
            if (takeByte.size < 16 ||
                Packet.byteArrayToInt_Little(takeByte, 0) > takeByte.size - 16
            ) {
                // For example, a 20-byte frame announcing size 8 is dropped because 8 > 4, while
                // one announcing 4 is accepted.
                Logger2.log(Log.DEBUG, "TuTkFtpManager", "malformed frame of length:" + takeByte.size)
                continue
            }
            // The header is little-endian: size at 0, offset at 4, a 16-bit sequence at 8, then
            // single bytes session, opcode, reqOpcode and burstComplete at 10 to 13, padding at
            // 14, and the payload from 16. toUByte keeps 0x80 as 128 rather than -128, so the ACK
            // and NAK values compare correctly.
            val xmFtpHeader = FtpHeader().apply {
                size = Packet.byteArrayToInt_Little(takeByte, 0)
                offset = Packet.byteArrayToInt_Little(takeByte, 4)
                seqNumber = Packet.byteArrayToShort_Little(takeByte, 8)
                session = takeByte[10].toUByte().toInt()
                opcode = takeByte[11].toUByte().toInt()
                reqOpcode = takeByte[12].toUByte().toInt()
                burstComplete = takeByte[13].toUByte().toInt()
                padding = Packet.byteArrayToShort_Little(takeByte, 14)
                // The check above bounds size only from above. This guard keeps a zero or negative
                // size from allocating, which leaves payload unassigned.
                if (this.size > 0) {
                    this.payload = ByteArray(this.size)
                    System.arraycopy(takeByte, 16, this.payload, 0, this.size)
                }
            }
            Logger2.log(
                Log.DEBUG,
                "TuTkFtpManager",
                "opcode:" + xmFtpHeader.opcode + " LastFtpHeader.opcode: ${ftpManager.pendingPacket?.opcode}  seqNumber:" + xmFtpHeader.reqOpcode + " "
            )
            // Only answers to the last sent request are handled
            if (ftpManager.pendingPacket?.opcode == xmFtpHeader.reqOpcode) {
                // This point is reached only for a reply to the pending request, since a null
                // pendingPacket never matches. The job is cancelled even when the opcode is
                // neither ACK nor NAK.
                ftpManager.job?.cancel(null)
                when (xmFtpHeader.opcode) {
                    // ACK
                    128 -> {
                        when (xmFtpHeader.reqOpcode) {
                            // Reset sessions
                            2 -> {
                                // state drops to 0 first, so any other previous state simply ends
                                // idle. After a reset during a download (state 2), the manager
                                // moves to 5 and sends opcode 15 with the task path. After a stop
                                // (state 4), the stored callback is delivered.
                                val oldState = ftpManager.state
                                ftpManager.state = 0
                                when (oldState) {
                                    2 -> {
                                        ftpManager.state = 5
                                        ftpManager.currentTask?.let { item ->
                                            ftpManager.sendPacket(FtpHeader().apply {
                                                session = 0
                                                opcode = 15
                                                offset = 0
                                                val bytes = item.mediaItemInfo.absolutePath.toByteArray()
                                                // size is one more than the encoded path length. For
                                                // example, a 6-byte path gives size 7, while payload
                                                // holds only the 6 bytes.
                                                size = bytes.size + 1
                                                payload = bytes
                                            }, 60000)
                                        }
                                    }

                                    4 -> {
                                        val cb = ftpManager.callback
                                        // Clearing the callback before onResult delivers the
                                        // result once. It also keeps a callback set from inside
                                        // onResult from being wiped.
                                        ftpManager.callback = null
                                        cb?.onResult(0)
                                    }
                                }
                                Logger2.log(
                                    Log.DEBUG,
                                    "TuTkFtpManager",
                                    "kCmdBurstReadFile kCmdResetSessions: $xmFtpHeader"
                                )
                            }

                            // Directory listing
                            3, 133 -> {
                                // The run block yields Unit whenever a payload is present, so the
                                // elvis branch fires only for a missing payload.
                                xmFtpHeader.payload?.run {
                                    val toString = toString(Charsets.UTF_8)
                                    // Pages are used only while listing (state 1). An empty page
                                    // asks for the next files instead.
                                    if (ftpManager.state == 1) {
                                        if (TextUtils.isEmpty(toString)) {
                                            ftpManager.requestNextFiles()
                                            return@run
                                        }
                                        var entryCount = 0
                                        // Entries are separated by NUL characters, and empty
                                        // pieces, such as the one after a trailing NUL, are
                                        // skipped.
                                        val splitStr = toString.split('\u0000')
                                        for (entry in splitStr) {
                                            if (entry.isNotEmpty()) {
                                                // Check less than 2 character
                                                val length = entry.length
                                                var charType = entry[0]
                                                // An 'S' entry must be exactly one character, and
                                                // any other type needs at least two. A violation
                                                // abandons the rest of the page without advancing
                                                // pageIndex or requesting more.
                                                if (charType == 'S' && length > 1) return@run
                                                if (charType != 'S' && length < 2) return@run
                                                // This single-pass loop acts as a branch: 'F' and
                                                // 'D' entries are added when parseMediaInfo returns
                                                // non-null, 'S' is ignored, and anything else is
                                                // logged. Every entry reaching here is counted.
                                                while (true) {
                                                    if (charType == 'F' || charType == 'D') {
                                                        MediaFilesHelper.parseMediaInfo(
                                                            ftpManager.currentListPath,
                                                            entry,
                                                            ftpManager.uid
                                                        )?.let { MediaFilesHelper.addMediaInfo(it) }
                                                        break
                                                    }
                                                    if (charType == 'S') {
                                                        break
                                                    }
                                                    Log.d("TuTkFtpManager", "unknown entry")
                                                    break
                                                }
                                                entryCount++
                                            }
                                        }
                                        // For example, a page holding Fa, NUL, Db, NUL counts 2
                                        // entries, so pageIndex grows by 2 and the same path is
                                        // listed again for the following page. A page with no
                                        // entries sends nothing more.
                                        if (entryCount > 0) {
                                            ftpManager.pageIndex += entryCount
                                            ftpManager.listFiles(ftpManager.currentListPath)
                                        }
                                    }
                                } ?: ftpManager.requestNextFiles()
                            }

                            // Burst read of a file started
                            4, 11 -> {
                                // While downloading, the session number from the reply is kept in
                                // lastResult. The first chunk is then requested with opcode 16 at
                                // the saved fileState.offset, so the transfer starts from that
                                // offset.
                                if (ftpManager.state == 2) {
                                    val item = ftpManager.currentTask
                                    item?.run {
                                        val offset = fileState.offset
                                        val lastFtpHeader = ftpManager.apply {
                                            lastResult = xmFtpHeader.session
                                        }.lastResult
                                        val ftpHeader = FtpHeader().apply {
                                            session = lastFtpHeader
                                            opcode = 16
                                            this.offset = offset
                                            size = 0
                                        }
                                        ftpManager.sendPacket(ftpHeader, 5000)
                                    }
                                }
                            }

                            8 -> {
                                // This answers the opcode 8 request sent by fetchFile.
                                ftpManager.notifyResult(true)
                            }

                            15 -> {
                                // This answers the opcode 15 request sent after a reset during a
                                // download.
                                ftpManager.finishSingleFile(true, xmFtpHeader)
                            }

                            // Next chunk of the file
                            16 -> {
                                if (ftpManager.state == 2) {
                                    // A chunk from another session ends the transfer. The reset is
                                    // sent while state is still 2, so its ACK takes the state 2
                                    // branch of the reset handling.
                                    if (xmFtpHeader.session != ftpManager.lastResult) {
                                        ftpManager.sendPacket(FtpHeader().apply {
                                            session = 0
                                            opcode = 2
                                        }, 5000)
                                        try {
                                            ftpManager.file?.close()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        val item = ftpManager.currentTask
                                        item?.run {
                                            Logger2.log(
                                                Log.DEBUG,
                                                "TuTkFtpManager",
                                                "downloadAckResponse:offset:" + xmFtpHeader.offset + " size:" + xmFtpHeader.size + " -- fileState offset:${
                                                    fileState.offset}  fileSize:${mediaItemInfo.fileSize}"
                                            )
                                            fileState.apply {
                                                // offset advances before the write, but the write
                                                // still goes to the current file pointer, which then
                                                // moves to the new offset. For example, offset 0 and
                                                // a 4096-byte chunk write bytes 0 to 4095 and then
                                                // seek to 4096.
                                                offset += xmFtpHeader.size
                                                try {
                                                    ftpManager.file?.write(
                                                        xmFtpHeader.payload!!,
                                                        0,
                                                        xmFtpHeader.size
                                                    )
                                                    ftpManager.file?.seek(fileState.offset.toLong())
                                                    MediaFilesHelper.saveToDatabase(item)
                                                    state = 1
                                                    MediaFilesHelper.updateMediaItem(item)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // NAK
                    129 -> {
                        val payload = xmFtpHeader.payload
                        // The error code is the first payload byte, read as a signed value, and a
                        // missing payload gives 0.
                        val errCode = payload?.get(0)?.toInt() ?: 0

                        when (xmFtpHeader.reqOpcode) {
                            3, 133 -> {
                                // Only codes 1, 6 and 10 move the listing on, and any other
                                // listing error stops it.
                                if (errCode == 1 || errCode == 6 || errCode == 10) {
                                    ftpManager.requestNextFiles()
                                }
                            }

                            // Any error on a file read resets the sessions and closes the output
                            // file. Code 10 also shows a toast when the task is not available. The
                            // reset is sent with state still 2, so its ACK follows the state 2
                            // branch above.
                            4, 5, 16 -> {
                                if (errCode == 10) {
                                    ftpManager.currentTask?.let { fileItem ->
                                        if (!fileItem.isAvailable){
                                            ToastUtils.showToast(R.string.txt_file_does_not_exist)
                                        }
                                    }
                                }
                                ftpManager.sendPacket(FtpHeader().apply {
                                    session = 0
                                    opcode = 2
                                }, 5000)
                                try {
                                    ftpManager.file?.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                Logger2.log(
                                    Log.DEBUG,
                                    "TuTkFtpManager",
                                    "kCmdBurstReadFile kErrEOF $errCode: $xmFtpHeader"
                                )
                            }

                            8 -> {
                                // This reports the failed opcode 8 request.
                                ftpManager.notifyResult(false)
                            }

                            15 -> {
                                ftpManager.finishSingleFile(false, xmFtpHeader)
                            }

                            else -> {
                                Logger2.log(
                                    Log.DEBUG,
                                    "TuTkFtpManager",
                                    "kRspNak kErrEOF $errCode: $xmFtpHeader"
                                )
                            }
                        }
                    }
                }
            }

        } else if (ret == -20017 || ret == -20016 ||
            ret == -20027 || ret == -20026 || ret == -20025
        ) {
            // These receive errors are reported to the callback as a failure
            callBack.invoke(false, ftpManager)
        }
    }
}
