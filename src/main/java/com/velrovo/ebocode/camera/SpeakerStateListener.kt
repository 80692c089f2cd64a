package com.velrovo.ebocode.camera

import android.util.Log
import com.velrovo.ebocode.camera.tutk.SendAudioCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.Logger2

internal class SpeakerStateListener(
    private val session: CameraSession
) : (Boolean) -> Unit {
    /**
     * true starts sending only with a valid sessionId and no send already active. false stops
     * the channel, then releases with the current speakerState.
     */
    override fun invoke(state: Boolean) {
        if (state) {//通道打开后再认为是通话状态,所以这个时候不会释放sessionId
            val speakChannel = session.speakChannel.value
            Logger2.log(Log.ERROR, "SpeakChannelHelper", "startSpeakerChannel:${speakChannel.sessionId}")
            if (speakChannel.sessionId >= 0 && !speakChannel.running) {
                speakChannel.running = true
                // A stale job is cancelled first. If scope is null, speakJob stays null although
                // running is already true.
                speakChannel.speakJob?.cancel()
                speakChannel.speakJob =
                    speakChannel.scope?.launch(Dispatchers.IO, block = SendAudioCoroutine(speakChannel))
            }
        } else {
            session.stopSpeakerChannel()
            val sessionID = session.speakerState
            session.speakChannel.value.release(sessionID)
        }
    }

}
