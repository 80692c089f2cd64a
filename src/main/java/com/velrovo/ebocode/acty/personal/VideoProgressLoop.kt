/*
 * Keeps a video item's time label and seek bar in step with playback. A loop on the caller's scope
 * checks that the scope is still active and that this item's position is still the player's
 * current one, waits, and while playing reads position, duration and buffer on the main thread.
 * The percentage refs are shared with the caller so only changed values trigger a redraw, and the
 * latest position is stored in the player's seekPosition.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import app.util2.DimensionUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Polls the playback progress every 10 ms while this item is the current one.
internal suspend fun CoroutineScope.runVideoProgressLoop(
    videoPlayer: VideoPlayDouYin,
    position: Int,
    isPlaying: Ref.BooleanRef,
    itemView: VideoviewdouyinItemBinding,
    currentPercentage: Ref.FloatRef,
    bufferPercentage: Ref.FloatRef
): Unit {
    while (true) {
        val active = isActive
        // Returning ends the loop when the scope is cancelled or another item has become current.
        if (!active || videoPlayer.position!=position) {
           return
        }
        delay(10)
        if (isPlaying.element) {
            // The video view and seek bar are touched only on the main dispatcher, whatever
            // dispatcher the loop runs on.
            withContext(Dispatchers.Main) { val currentPosition =
                 itemView.mVideoView.getCurrentPosition().toFloat()

                val _duration = itemView.mVideoView.getDuration()
                val duration = _duration.toFloat()
               // A duration of 0 or less is skipped, which avoids dividing by zero.
               if (duration>0){
                   // At 15000 ms of a 60000 ms clip, this gives 25.
                   val progress = (100 * currentPosition) / duration
                   val buffer = itemView.mVideoView.getBufferPercentage().toFloat()

                   // When neither progress nor buffer changed since the last tick, the label and
                   // bar are left alone.
                   if (progress!=currentPercentage.element || buffer!=bufferPercentage.element){
                       currentPercentage.element=progress
                       bufferPercentage.element=buffer
                       val text = DimensionUtils.formatTime(currentPosition.toLong())
                       itemView.startTime.setText(text)
                       val progressView = itemView.wsingleSeekBar

                       val  percent= currentPercentage.element
                       val  buffer= bufferPercentage.element
                       if (!progressView.moving) {
                           var progressNum = percent
                           var bufferProgressNum = buffer
                           progressView.progressNum = progressNum
                           progressView.bufferProgressNum = bufferProgressNum
                           progressView.notifyProgressChanged()
                       }
                   }

                   // Updated on every playing tick, even when the percentages did not change.
                   videoPlayer.seekPosition=currentPosition
               }
            }
        }
        // Checked again after the work, so a cancellation or item switch during the wait ends the
        // loop before the next delay.
        val activeLast = isActive
        if (!activeLast || videoPlayer.position!=position) {
            return
        }
    }
}
