/*
 * Records mono 16-bit PCM from the default microphone at 8000 Hz and passes each chunk to
 * speakChannel.sendPcmAudio until the scope is cancelled. The AudioRecord and NoiseSuppressor are
 * stored on the shared SpeakChannel, where StopSpeakCoroutine later releases them.
 * noiseSuppressEnabled is set under noiseLock, the same lock StopSpeakCoroutine holds while it
 * releases the suppressor.
 */
package com.velrovo.ebocode.camera.tutk

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.util2.Logger2
import com.tutk.webrtc.NoiseSuppressor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.concurrent.withLock

internal class SendAudioCoroutine(
    private val speakChannel: SpeakChannel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The last argument is the internal buffer size in bytes, which here is 640.
            this@SendAudioCoroutine.speakChannel.audioRecord = AudioRecord(
                MediaRecorder.AudioSource.DEFAULT,
                8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                640
            )
            var intBuffSize = 640
            // Each read asks for 1280 bytes, which is 640 16-bit samples, or 80 ms of audio at
            // 8000 Hz mono.
            var intSize = 640 * 2
            this@SendAudioCoroutine.speakChannel.audioRecord?.startRecording()
            val audioData = ByteArray(intSize)
            this@SendAudioCoroutine.speakChannel.noiseSuppressor = NoiseSuppressor()
            this@SendAudioCoroutine.speakChannel.noiseLock.withLock {
                this@SendAudioCoroutine.speakChannel.noiseSuppressEnabled =
                    this@SendAudioCoroutine.speakChannel.noiseSuppressor?.Create(8000) ?: false
            }
            // Cancellation is checked only between reads, so a read already in progress finishes
            // first.
            while (scope.isActive) {
                val len: Int = this@SendAudioCoroutine.speakChannel.audioRecord?.read(
                    audioData,
                    0,
                    audioData.size
                ) ?: 0
                if (len > 0) {
                    Logger2.log(5, "SpeakChannelHelper", "sendAudio:$len  --$intBuffSize")
                    try {
                        if (!this@SendAudioCoroutine.speakChannel.sendPcmAudio(audioData, len)) {
                            // When sendPcmAudio returns false, the loop waits 100 ms before the
                            // next read.
                            delay(100L)
                        }
                    } catch (e: Exception) {
                        // A failed send is logged and the capture loop keeps running.
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception outside the send step, such as one during setup, ends the coroutine.
            e.printStackTrace()
        }
    }
}
