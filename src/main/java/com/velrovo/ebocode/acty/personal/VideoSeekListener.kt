/*
 * Seeks the item's video when the user drags its progress bar and updates the start-time label to
 * match. Playback resumes unless the shared pausedRef marks it as paused. Progress changes made
 * from code are ignored, and the end of a drag does nothing.
 */
package com.velrovo.ebocode.acty.personal

import app.util2.DimensionUtils
import invite.ProgressCallback
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import kotlin.jvm.internal.Ref

class VideoSeekListener internal constructor(
    private val binding: VideoviewdouyinItemBinding,
    private val pausedRef: Ref.BooleanRef
) : ProgressCallback {
    override fun onProgressEnd() {}

    override fun onProgressChanged(percent: Float, byTouch: Boolean) {
        if (!byTouch) return
        // percent is 0..100 of the video duration
        val seekTime = (binding.mVideoView.getDuration() * percent / 100f).toInt()
        binding.mVideoView.seekTo(seekTime)
        binding.startTime.setText(DimensionUtils.formatTime((binding.mVideoView.getDuration() * percent / 100f).toLong()))
        if (!pausedRef.element) binding.mVideoView.start()
    }
}
