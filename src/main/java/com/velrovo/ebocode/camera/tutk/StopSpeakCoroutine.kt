/*
 * Tears down a speak session held on SpeakChannel in a fixed order. It cancels its scope, releases
 * the noise suppressor under noiseLock, stops and releases the AudioRecord, then clears the
 * running and suppression flags. Each release has its own try, and its finally nulls the field, so
 * one failure does not block the later steps.
 */
package com.velrovo.ebocode.camera.tutk

import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class StopSpeakCoroutine(private val speakChannel: SpeakChannel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Cancelling first makes the capture loop's isActive check fail on its next pass.
            speakChannel.scope?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            speakChannel.scope = null
        }
        // This is the lock SendAudioCoroutine holds while setting noiseSuppressEnabled.
        speakChannel.noiseLock.withLock {
            try {
                speakChannel.noiseSuppressor?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                speakChannel.noiseSuppressor = null
            }
        }
        try {
            speakChannel.audioRecord?.stop()
            speakChannel.audioRecord?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            speakChannel.audioRecord = null
        }
        speakChannel.running = false
        speakChannel.noiseSuppressEnabled = false
    }
}
