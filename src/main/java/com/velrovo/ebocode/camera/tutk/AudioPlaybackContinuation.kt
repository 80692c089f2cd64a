/*
 * Decodes queued G.711a frames from the player's decoder to PCM, feeds each to the shared echo
 * canceler and writes it to the AudioTrack, looping while the coroutine is active and the player
 * is playing. AudioPlaybackContinuation wraps playAudio as a suspend (CoroutineScope) -> Unit
 * block that a coroutine launcher can run.
 */
package com.velrovo.ebocode.camera.tutk

import com.aacencoder.JNIAACEncode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.concurrent.withLock

// 取出 G.711a 数据解码为 PCM，送入回声消除后写入 AudioTrack 播放
internal suspend fun CoroutineScope.playAudio(player: AudioPlayer){
    while (isActive && player.playing) {
        val decoder = player.decoder ?: continue
        val count = synchronized(decoder) { decoder.count }

        // More than 20 queued frames are dropped at once, so playback skips ahead rather than
        // falling further behind.
        if (count > 20) {
            decoder.clear()
            continue
        }
        val node = decoder.poll() ?: continue
        val pcm = JNIAACEncode.g711a2Pcm(node.payload)
        if (pcm.size == 0) {
            continue
        }

        // Before the player has started, frames are still polled and decoded but then discarded.
        if (player.started) {
            val nLength = pcm.size
            EchoCancelerHolder.echoLock.withLock {
                val canceler = EchoCancelerHolder.echoCanceler
                if (canceler != null && canceler.e){
                    canceler.Capture(pcm, nLength)
                }
            }
            if (player.playing) {
                player.audioTrack?.write(pcm, 0, pcm.size)
            }
        }
    }
}

/** Runs playAudio on the coroutine that starts when the first audio frame opens the AudioTrack. */
class AudioPlaybackContinuation(private val player: AudioPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.playAudio(player)
    }
}
