/*
 * Updates the playback UI for one tick. It sets the elapsed-time label from currentPosition and
 * the seek bar's progress and buffer from the activity's startX and startY. The label still
 * updates while the user drags; only the seek bar is left untouched then.
 */
package com.velrovo.ebocode.acty.personal

import app.util2.DimensionUtils
import kotlinx.coroutines.CoroutineScope

class SeekPositionUpdate(
        private val activity: VideoViewAct,
        private val currentPosition: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewBinding.startTime.text = DimensionUtils.formatTime(currentPosition.toLong())
        val seekBar = activity.viewBinding.wsingleSeekBar
        val progress = activity.startX
        val bufferProgress = activity.startY
        // Skip while the user is dragging the seek bar
        if (!seekBar.moving) {
            seekBar.progressNum = progress
            seekBar.bufferProgressNum = bufferProgress
            seekBar.notifyProgressChanged()
        }
    }
}
