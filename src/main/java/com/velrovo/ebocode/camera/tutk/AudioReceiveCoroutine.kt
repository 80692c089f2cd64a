/*
 * Runs an AV channel's audio receive loop: it asks the device to start audio, then polls AVAPIs
 * for audio frames while the scope is active and the helper is sending. Each frame becomes an
 * IotcPacket. While MuxerState is recording, the audio is encoded, given an ADTS header and passed
 * to the native muxer. The helper's audio player opens an AudioTrack from the format bits of the
 * first suitable packet; later packets are queued under the queue's lock for a playback coroutine,
 * trimming old frames when over capacity.
 */
package com.velrovo.ebocode.camera.tutk

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import app.stream.IotcPacket
import app.stream.PacketQueue
import app.task.CoroutineUtils
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.HelperBootstrap
import com.nornevo.jnivideocoder.MuxerState
import com.tutk.IOTC.AVAPIs
import com.nornevo.jnivideocoder.FFmpegVideoDecoder
import command.CommandUtils
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioReceiveCoroutine(private val helper: AvChannelHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Sent once before the loop as IO control type 768, so the device is asked to stream audio
        // before any receive is attempted.
        helper.sendIoCtrl(768, CommandUtils.audioStartCommand())
        while (true) {
            // Both conditions are checked on every pass, so cancelling the scope or clearing
            // helper.sending ends the loop at the next iteration.
            if (CoroutineUtils.isActive(coroutineScope) && helper.sending) {
            } else {
                return
            }
            val avIndex = helper.avIndex
            val buffer = helper.rdtBuffer
            // Fills rdtBuffer with audio bytes and the 24-byte authBuffer with frame info; a
            // non-positive result skips the packet and the loop polls again at once.
            val avRecvAudioData = AVAPIs.avRecvAudioData(avIndex, buffer, buffer.size, helper.authBuffer, 24, helper.rdtIndexHolder)
            if (avRecvAudioData > 0) {
                // While the current device is reconnecting, startupStep accumulates received audio
                // bytes; any frame received otherwise resets it to 0.
                val step = HelperBootstrap.startupStep
                val device = DeviceHelper.currentDevice
                if (device != null && device.isReconnecting) {
                    HelperBootstrap.startupStep = step + avRecvAudioData
                } else {
                    HelperBootstrap.startupStep = 0
                }
                // rdtBuffer is reused on every call, so only the bytes just received are copied
                // out for the packet.
                val audioData = helper.rdtBuffer.copyOfRange(0, avRecvAudioData)
                val rdtLenHolder = helper.rdtIndexHolder
                val authBuffer = helper.authBuffer
                val packet = IotcPacket(authBuffer, audioData, avRecvAudioData)
                val payload = packet.payload
                if (payload != null && payload.isNotEmpty()) {
                    if (MuxerState.recording) {
                        val frameBuffer = helper.frameBuffer
                        // A positive result is taken as the number of encoded bytes now in
                        // frameBuffer; zero or less skips muxing for this frame.
                        var encodedLength = helper.threadLazy.value.a(audioData, frameBuffer)
                        if (encodedLength > 0) {
                            val frameBuffer2 = helper.frameBuffer
                            val encoded = frameBuffer2.copyOfRange(0, encodedLength)
                            // ADTS frame length counts the 7-byte header, and the header bytes
                            // below spread it over 13 bits. For 193 encoded bytes, length 200
                            // gives byte 3 = 0 + 64 = 64, byte 4 = 200 shr 3 = 25 and byte 5 = 0 +
                            // 31 = 31.
                            encodedLength += 7
                            // ADTS header in front of the encoded AAC frame
                            val header = byteArrayOf(
                                -1,
                                -15,
                                108,
                                ((encodedLength shr 11) + 64).toByte(),
                                ((encodedLength and 0x7ff) shr 3).toByte(),
                                (((encodedLength and 7) shl 5) + 31).toByte(),
                                -4
                            )
                            val size = encoded.size
                            // copyOf grows the header to the full frame size with zero padding,
                            // and copyInto then fills the bytes after the 7-byte header with the
                            // encoded data.
                            val frame = header.copyOf(7 + size)
                            val size2 = encoded.size
                            encoded.copyInto(frame, 7, 0, size2)
                            val size3 = frame.size
                            val decoderHandle = MuxerState.handle
                            // The flags are read again here, so a frame is dropped if recording
                            // stopped during encoding, the handle is 0 or the waitIFrame flag is
                            // set.
                            if (decoderHandle != 0L && MuxerState.recording && !MuxerState.waitIFrame) {
                                val handle = MuxerState.handle
                                FFmpegVideoDecoder.nativePutAudioFrame(handle, frame, size3)
                            }
                        }
                    }
                    val audioPlayer = helper.audioPlayer.value
                    val messageId = packet.messageId
                    if (packet.length > 0) {
                        // Player setup happens at most once per successful open: only when nothing
                        // is playing, no queue exists yet and the messageId is in 134..143.
                        if (!audioPlayer.playing && audioPlayer.decoder == null && messageId in 134..143) {
                            val type = packet.type
                            val typeInt = type.toInt()
                            // The type byte packs the format: bits 2 and up index the sample rate,
                            // bit 1 selects 16-bit and bit 0 selects stereo. For type 30, 30 ushr
                            // 2 = 7 gives 44100 Hz, bit 1 is set so 16-bit, bit 0 is clear so
                            // mono. Any index outside 1..8 falls back to 8000.
                            val samplerate = typeInt ushr 2
                            val n_samplerate_hz = when (samplerate) {
                                1 -> 11025
                                2 -> 12000
                                3 -> 16000
                                4 -> 22050
                                5 -> 24000
                                6 -> 32000
                                7 -> 44100
                                8 -> 48000
                                else -> 8000
                            }
                            val is16Bit = (typeInt and 2) == 2
                            val stereoFlag = typeInt and 1
                            val channelCount = if (stereoFlag == 0) 1 else 2
                            val bitsPerSample = if (!is16Bit) 8 else 16
                            val channel = if (stereoFlag == 1) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO
                            val encoding = if (is16Bit) AudioFormat.ENCODING_PCM_16BIT else AudioFormat.ENCODING_PCM_8BIT
                            // If the platform rejects this format, playing stays false and decoder
                            // stays null, so a later matching packet tries setup again.
                            val minBufferSize = AudioTrack.getMinBufferSize(n_samplerate_hz, channel, encoding)
                            if (minBufferSize == AudioTrack.ERROR_BAD_VALUE || minBufferSize == AudioTrack.ERROR) {
                                audioPlayer.playing = false
                            } else {
                                // The queue is assigned before the track is opened, so it also
                                // exists if opening throws.
                                audioPlayer.decoder = PacketQueue()
                                Logger2.log(6, "PlayAudioHelper", "nSamplerateHz:" + n_samplerate_hz + " " + channelCount + " " + bitsPerSample)
                                var trackOpened = true
                                try {
                                    val audioTrack = AudioTrack(
                                        AudioManager.STREAM_MUSIC,
                                        n_samplerate_hz,
                                        channel,
                                        encoding,
                                        minBufferSize,
                                        AudioTrack.MODE_STREAM
                                    )
                                    audioPlayer.audioTrack = audioTrack
                                    audioTrack.setVolume(1f)
                                    audioPlayer.audioTrack?.write(ByteArray(0), 0, 0)
                                    audioPlayer.audioTrack?.play()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // A partly created track is detached from the player and
                                    // stopped and released in separate try blocks, so a failing
                                    // stop still lets release run.
                                    val audioTrack2 = audioPlayer.audioTrack
                                    if (audioTrack2 != null) {
                                        audioPlayer.audioTrack = null
                                        try {
                                            audioTrack2.stop()
                                        } catch (e2: Exception) {
                                            e2.printStackTrace()
                                        }
                                        try {
                                            audioTrack2.release()
                                        } catch (e3: Exception) {
                                            e3.printStackTrace()
                                        }
                                    }
                                    trackOpened = false
                                }
                                if (trackOpened) {
                                    audioPlayer.playing = true
                                    // Launched in GlobalScope on the IO dispatcher, so the
                                    // playback job is not cancelled with this loop's scope and is
                                    // kept in playJob.
                                    audioPlayer.playJob = GlobalScope.launch(Dispatchers.IO, block = AudioPlaybackContinuation(audioPlayer))
                                }
                            }
                        }
                        // Packets are queued only after the player is both playing and started;
                        // before that, received audio is not kept for playback.
                        if (audioPlayer.playing && audioPlayer.started) {
                            val audioBridge = audioPlayer.decoder
                            if (audioBridge != null) {
                                // Locking on the queue object keeps the queue contents and its
                                // count changing together.
                                synchronized(audioBridge) {
                                    // When the queue is over capacity, drop the oldest frames up to the next I frame
                                    if (audioBridge.count > audioBridge.capacity) {
                                        // The first head is always removed whatever its type, then
                                        // heads with type bit 0 clear are removed until one with
                                        // bit 0 set reaches the front. Types [I,P,P,I,P] become
                                        // [I,P], and the new packet is then appended.
                                        var isFirstLoop = true
                                        while (!audioBridge.queue.isEmpty()) {
                                            val head = audioBridge.queue.get(0) as IotcPacket
                                            if (isFirstLoop) {
                                                if ((head.type.toInt() and 1) == 1) {
                                                    println("drop I frame")
                                                } else {
                                                    println("drop p frame")
                                                }
                                                audioBridge.queue.removeFirst()
                                                audioBridge.count = audioBridge.count - 1
                                            } else {
                                                if ((head.type.toInt() and 1) != 1) {
                                                    println("drop p frame")
                                                    audioBridge.queue.removeFirst()
                                                    audioBridge.count = audioBridge.count - 1
                                                } else {
                                                    break
                                                }
                                            }
                                            isFirstLoop = false
                                        }
                                    }
                                    audioBridge.queue.addLast(packet)
                                    audioBridge.count = audioBridge.count + 1
                                }
                            }
                        }
                    }
                    // Logged for every packet with a non-empty payload, whether or not it was
                    // queued or muxed.
                    val logArgs = arrayOf<Any?>(StringBuilder().append("avReceiveAudioFrame: ").append(packet.messageId).append(' ').append(packet.type).append(' ').append((packet.type.toInt() and 1) == 1).toString())
                    Logger2.log(
                        3,
                        "AvChannelHelper",
                        *logArgs,
                    )
                }
            }
        }
    }
}
