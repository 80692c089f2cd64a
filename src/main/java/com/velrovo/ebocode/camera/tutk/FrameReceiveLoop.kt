/*
 * Pulls video frames from an AV channel and hands them to the recorder and the current decoder.
 * After sending IO control 511, frameReceiveLoop polls avRecvFrameData2 into the helper's shared
 * buffers until the scope is cancelled or receiving is cleared. Only codec ids 78 and 80 pass, and
 * out-of-order non-I frames are dropped. VideoReceiveTask wraps the loop as a suspend block.
 */
package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.HelperBootstrap
import com.velrovo.ebocode.camera.CameraChannel
import com.nornevo.jnivideocoder.MuxerState
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.Packet
import com.nornevo.jnivideocoder.FFmpegVideoDecoder
import command.CommandUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.util2.Logger2
import videodecode.DecoderManager

suspend fun AvChannelHelper.frameReceiveLoop(
    coroutineScope: CoroutineScope,
) {
    this.sendIoCtrl(511, CommandUtils.defaultPayload())
    while (coroutineScope.isActive&&receiving) {
        val nReadSize: Int =
            AVAPIs.avRecvFrameData2(
                avIndex,
                videoBuffer,
                videoBuffer.size,
                writeLenHolder,
                sizeHolder,
                ioCtrlBuffer,
                ioCtrlBuffer.size,
                statusHolder,
                readLenHolder
            )
        // Rechecked after the blocking read so that a frame read after stop or cancellation is
        // discarded.
        if(!coroutineScope.isActive||!receiving){
            break
        }
        Logger2.log(
            Log.DEBUG, "AvChannelHelper", "avRecvFrameData2 nReadSize:$nReadSize"
        )

        if (nReadSize > 0) {
            val deviceHelper = DeviceHelper.currentDevice
            if (deviceHelper != null && deviceHelper.isReconnecting) {
                // While the current device is reconnecting, frame sizes accumulate in startupStep;
                // otherwise it resets to 0. This runs before the codec filter, so non-video frames
                // count too.
                HelperBootstrap.startupStep += nReadSize
            } else {
                HelperBootstrap.startupStep = 0
            }

            val pFrmNo = readLenHolder[0]

            // The codec id is read as a little-endian short from offset 0 of ioCtrlBuffer, and the
            // frame flags from offset 2.
            val byteArrayToShort_Little = Packet.byteArrayToShort_Little(ioCtrlBuffer, 0)
            val codecId = byteArrayToShort_Little.toInt()
            val frameType = ioCtrlBuffer[2]
            Packet.byteArrayToInt_Little(ioCtrlBuffer, 12)
            if (ioCtrlBuffer.size > 16) {
                Packet.byteArrayToInt_Little(ioCtrlBuffer, 16)
            }
            if (ioCtrlBuffer.size > 16) {
                Packet.byteArrayToInt_Little(ioCtrlBuffer, 20)
            }
            if (codecId != 78 &&
                codecId != 80
            ) {  ///如果不是视频帧跳过
                continue
            } else {
                // 帧标志的最低位表示 I 帧
                val isIFrame = (frameType.toInt() and 0x01) == 1
                Logger2.log(
                    Log.DEBUG,
                    "AvChannelHelper", "pFrmNo:" + readLenHolder[0] + ",nPrevFrmNo:" + lastAvIndex
                            + " ,isIFrame:" + isIFrame + ",nCodecId:" + codecId
                            + " nReadSize:" + nReadSize
                )

                val codecType: Int = if (codecId == 80) {
                    1
                } else {
                    0
                }
                // On a codec switch, listeners get onStreamStopped with the new and the previous
                // type under the videoBuffers lock before nextId changes. As a result, decode
                // below receives the new type.
                if (AvChannelHelper.nextId != codecType) {
                    synchronized(CameraChannel.videoBuffers) {

                        for (listener in CameraChannel.videoBuffers) {
                            listener.onStreamStopped(uid, codecType, AvChannelHelper.nextId)
                        }
                    }
                    AvChannelHelper.nextId = codecType
                }

                //保证包的序号正确，避免解码错乱
                if (pFrmNo != lastAvIndex + 1 && !isIFrame) {
                    Logger2.log(
                        Log.ERROR,
                        "AvChannelHelper", "pFrmNo:" + readLenHolder[0] + ",nPrevFrmNo:" + lastAvIndex
                                + " ,isIFrame:" + isIFrame
                    )
                    continue
                }
                lastAvIndex = pFrmNo

                // 解码器就绪时送入帧；等待关键帧期间跳过非 I 帧
                if (MuxerState.handle != 0L && MuxerState.recording && (!MuxerState.waitIFrame || isIFrame)) {
                    MuxerState.waitIFrame = false
                    FFmpegVideoDecoder.nativePutVideoFrame(MuxerState.handle, videoBuffer, nReadSize)
                }

                DecoderManager.decoderName = uid
                DecoderManager.decoder?.decode(AvChannelHelper.nextId, videoBuffer, nReadSize, isIFrame)

            }
        } else {  //没收到帧数据
            // Pauses 5 ms between empty reads instead of spinning, which also gives cancellation a
            // suspension point.
            delay(5L)
        }
    }
}

/** Runs frameReceiveLoop on the coroutine that CameraChannel.stopVideo starts. */
class VideoReceiveTask(private val helper: AvChannelHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.frameReceiveLoop(scope)
    }
}
