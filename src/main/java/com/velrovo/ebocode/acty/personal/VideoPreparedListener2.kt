/*
 * When an item's video is ready, starts playback and sets the shared isStart and isPlaying refs.
 * It replaces the loading, pause and error views with the seek bar and shows 00:00 and the
 * formatted total duration. It then launches the progress loop on an IO coroutine in the owner's
 * lifecycle scope. The Ref holders are shared with the code that built the listener, so the loop
 * and other callbacks see the same flags and percentages.
 */
package com.velrovo.ebocode.acty.personal

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.util2.DimensionUtils
import kotlin.jvm.internal.Ref

class VideoPreparedListener2(
    private val itemBinding: VideoviewdouyinItemBinding,
    private val isStart: Ref.BooleanRef,
    private val isPlaying: Ref.BooleanRef,
    private val owner: VideoPlayDouYin,
    private val position: Int,
    private val currentPercentage: Ref.FloatRef,
    private val bufferPercentage: Ref.FloatRef,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        val index = position
        val videoView = itemBinding.mVideoView
        videoView.start()
        videoView.background = null
        isStart.element = true
        isPlaying.element = true
        itemBinding.loadingImg.visibility = View.GONE
        itemBinding.seekView.visibility = View.VISIBLE
        itemBinding.pauseImgTemp.visibility = View.GONE
        itemBinding.errorLayout.visibility = View.GONE
        itemBinding.startTime.text = "00:00"
        val duration = videoView.duration
        val time: String = DimensionUtils.formatDuration(duration)
        itemBinding.endTime.text = time
        // The loop is launched, not awaited, and gets the position captured when the listener was
        // built.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            runVideoProgressLoop(
                owner,
                index,
                isPlaying,
                itemBinding,
                currentPercentage,
                bufferPercentage
            )
        }
    }
}
