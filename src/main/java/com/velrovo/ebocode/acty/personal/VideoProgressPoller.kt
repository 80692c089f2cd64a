/*
 * Keeps the video screen's seek bar in step with playback until the coroutine scope is cancelled.
 * Every 10 ms it reads the VideoView position, duration and buffer percentage, stores them in
 * act.startX and act.startY, and posts a main-thread SeekPositionUpdate only when the values
 * change. Sampling happens only while act.paused is true.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.databinding.ActivityVideoviewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class VideoProgressPoller(private val act: VideoViewAct) : suspend (CoroutineScope) -> Unit {
    // Polls the playback position every 10 ms and pushes changes to the main thread
    override suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }
        delay(10)
        while (true) {
            if (act.paused) {
                val currentPosition = (act.viewBinding as ActivityVideoviewBinding).mVideoView.currentPosition.toFloat()
                val duration = (act.viewBinding as ActivityVideoviewBinding).mVideoView.duration.toFloat()
                // Skips the sample while the duration is zero or negative, so no infinite or NaN
                // percentage is stored.
                if (duration > 0f) {
                    // Playback percent: a position of 30000 with a duration of 120000 gives 25.
                    val updatedStartX = 100 * currentPosition / duration
                    val updatedStartY = (act.viewBinding as ActivityVideoviewBinding).mVideoView.bufferPercentage.toFloat()
                    // Comparing with the last stored pair limits main-thread posts to real
                    // changes.
                    if (updatedStartX != act.startX || updatedStartY != act.startY) {
                        act.startX = updatedStartX
                        act.startY = updatedStartY
                        withContext(Dispatchers.Main) { SeekPositionUpdate(act, currentPosition).invoke(this) }
                    }
                }
            }
            // Checking isActive here, together with delay's cancellation, ends the endless loop
            // once the scope is cancelled.
            if (!scope.isActive) {
                return
            }
            delay(10)
        }
    }
}
