package com.velrovo.ebocode.acty.personal

import app.util2.DimensionUtils
import utils.SeekBarListener
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import kotlin.jvm.internal.Ref

class VideoSeekListener internal constructor(
    private val binding: VideoviewdouyinItemBinding,
    private val pausedRef: Ref.BooleanRef
) : SeekBarListener {
    override fun onSeekFinished() {}

    override fun onSeekChanged(percent: Float, byTouch: Boolean) {
        // Progress set by the program is ignored, so playback updates never trigger a seek.
        if (!byTouch) return
        // percent is 0..100 of the video duration
        val seekTime = (binding.videoView.getDuration() * percent / 100f).toInt()
        binding.videoView.seekTo(seekTime)
        binding.tvCurrentTime.setText(DimensionUtils.formatTime((binding.videoView.getDuration() * percent / 100f).toLong()))
        // Playback resumes after a seek only when it was not paused.
        if (!pausedRef.element) binding.videoView.start()
    }
}
