/*
 * Runs when playback finishes, only after the item has started. It marks the item not playing,
 * shows the pause image, shows the full duration as the time text, fills the seek bar and seeks
 * back to the start.
 */
package com.velrovo.ebocode.acty.personal

import android.media.MediaPlayer
import android.view.View
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import app.util2.DimensionUtils
import kotlin.jvm.internal.Ref

class VideoCompletionListener2(
    private val isStart: Ref.BooleanRef,
    private val isPlaying: Ref.BooleanRef,
    private val itemView: VideoviewdouyinItemBinding
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // Completion before a start is ignored. The flags are shared with the click listener and
        // the progress loop.
        if (isStart.element) {
            isPlaying.element = false
            itemView.pauseImgTemp.setVisibility(View.VISIBLE)
            val _duration = itemView.mVideoView.duration
            var duration = _duration.toLong()
            val durationText: String = DimensionUtils.formatTime(duration)
            itemView.startTime.setText(durationText)
            val progressView = itemView.wsingleSeekBar
            // The bar is not overwritten while it reports moving, which leaves its position under
            // the user's control.
            if (!progressView.moving) {
                progressView.progressNum = 100F
                progressView.bufferProgressNum = 100F
                progressView.notifyProgressChanged()
            }
            // Seeking to the beginning after completion readies the clip to play again on the next tap.
            itemView.mVideoView.seekTo(0)
        }
    }
}
