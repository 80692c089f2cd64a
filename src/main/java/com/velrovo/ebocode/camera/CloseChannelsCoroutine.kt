/*
 * Tears a camera session down in a fixed order: the RDT channel, the audio/video channel, decoder
 * state, the speak channel, the track channel with its IOCTRL, the file manager, and then the
 * session itself. The RDT, audio/video and session steps follow one pattern: cancel and clear the
 * scope, capture the id, reset the id to -1, and hand the captured id to a GlobalScope coroutine
 * for the native cleanup. DisconnectTask runs closeChannels from a suspend lambda.
 */
package com.velrovo.ebocode.camera

import android.os.SystemClock
import android.util.Log
import com.velrovo.ebocode.camera.tutk.AvClientExitCoroutine
import com.velrovo.ebocode.camera.tutk.RdtCleanupContinuation
import com.velrovo.ebocode.camera.tutk.SessionCloseCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util2.Logger2
import util.DelayUtils
import videodecode.DecoderManager

internal fun CameraSession.closeChannels() {
    // speakerState is read before it is set to -1, so every cleanup below gets the id the session
    // was using.
    val sessionID = speakerState
    speakerState = -1
    // currentThreadTimeMillis counts only this thread's running time, so the logged disconnect
    // duration leaves out time spent blocked or waiting.
    val startTime = SystemClock.currentThreadTimeMillis()

    // 关闭 RDT 通道
    val rdtChannel = streamChannel.value
    Logger2.log(Log.ERROR, "RDTChannelHelper", "closeRDTChannel")
    // A null token removes every pending callback and message on that handler.
    rdtChannel.lazyChannel.value.removeCallbacksAndMessages(null)
    rdtChannel.scope?.cancel()
    rdtChannel.scope = null
    val rdtId = rdtChannel.sessionId
    // The id is reset before the launch, so the channel reads as closed at once while the cleanup
    // coroutine still gets the old id.
    rdtChannel.sessionId = -1
    GlobalScope.launch(block = RdtCleanupContinuation(rdtId, sessionID))

    // 关闭音视频通道
    val avChannel = videoChannel
    avChannel.receiving = false
    avChannel.sending = false
    Logger2.log(Log.ERROR, "AvChannelHelper", "sessionID:$sessionID mAvIndex:${avChannel.avIndex}")
    avChannel.audioPlayer.value.stop()
    avChannel.scope?.cancel()
    avChannel.scope = null
    val avIndex = avChannel.avIndex
    // The same capture-then-reset step as the RDT channel, after receiving and sending are
    // switched off and audio playback is stopped.
    avChannel.avIndex = -1
    GlobalScope.launch(block = AvClientExitCoroutine(avIndex, sessionID))

    // 重置解码器状态
    DecoderManager.decoderName = null
    DecoderManager.cachedBytes = null
    DecoderManager.surfaceLiveData.postValue(null)
    DecoderManager.decoder?.release()
    val videoSize = DecoderManager.videoSize
    videoSize.width = 0
    videoSize.height = 0

    speakChannel.value.release(sessionID)

    Logger2.log(Log.ERROR, "CameraControl", "closeTrackChannel $viewMode")
    // viewMode 10 sends 39202; every other value sends 39193.
    if (viewMode == 10) {
        videoChannel.sendIoCtrl(39202, DelayUtils.buildPayload(3, 1))
    } else {
        videoChannel.sendIoCtrl(39193, DelayUtils.buildPayload(3, 1))
    }
    recordChannel.value.closeTrackChannel(sessionID)
    fileManager.stop()

    // 关闭会话
    val sessionState = speakerChannel.value
    Logger2.log(Log.ERROR, "TuTkSessionHelper", "closeSession:${sessionState.sessionId}  ${sessionState.channelIndex}")
    sessionState.scope?.cancel()
    sessionState.scope = null
    val sid = sessionState.sessionId
    val channelId = sessionState.channelIndex
    // The channel index and the session id are both captured above, before they are reset, so
    // SessionCloseCoroutine gets the pair that was open.
    sessionState.channelIndex = -1
    sessionState.sessionId = -1
    GlobalScope.launch(block = SessionCloseCoroutine(sid, channelId))

    Logger2.log(Log.ERROR, "CameraControl", "disconnect:" + "time" + (SystemClock.currentThreadTimeMillis() - startTime))
}

/**
 * Closes every channel of the session (closeChannels) on the coroutine that CameraChannel.disconnect
 * starts.
 */
class DisconnectTask(private val session: CameraSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.closeChannels()
    }
}
