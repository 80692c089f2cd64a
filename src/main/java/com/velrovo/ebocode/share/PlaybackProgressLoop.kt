/*
 * Polls the player every 30 ms while the scope is active and resumeOnPrepare is false. Each pass
 * moves the range view's progress marker and loops playback back to the range start once it passes
 * the end.
 */
package com.velrovo.ebocode.share

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.playbackProgressLoop(act: ShareVideoAct, player: MediaPlayer) {
    while (isActive && !act.resumeOnPrepare) {
        try {
            val currentPos = player.currentPosition.toFloat()
            if (player.duration > 0) {
                act.mViewBinding.mClipRangeView.setProgress(currentPos)
                if (currentPos > act.mViewBinding.mClipRangeView.getEndProgress()) {
                    player.seekTo(act.mViewBinding.mClipRangeView.getStartProgress().toInt())
                }
            }
        } catch (e: Exception) {
            // Errors are printed and polling continues.
            e.printStackTrace()
        }
        delay(30)
    }
}
