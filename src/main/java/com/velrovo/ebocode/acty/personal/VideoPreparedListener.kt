package com.velrovo.ebocode.acty.personal

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.bean.VideoListBean
import app.util2.DimensionUtils
import app.util2.Logger2
import kb.CoroutineLauncher
import kotlin.jvm.internal.Ref

class VideoPreparedListener(
        val activity: VideoViewAct,
        val videoObj: Ref.ObjectRef<VideoListBean.DataDTO?>
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        Logger2.i("  视频加载完成,准备好播放视频的回调")

        // Playback starts as soon as the media is prepared. videoObj.element must already be set,
        // or the !! calls throw.
        activity.binding.videoView.start()
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.titleTv.text = videoObj.element!!.title
        activity.binding.descTv.text = videoObj.element!!.description

        activity.binding.timeTv.text = "00:00"
        // VideoView reports the duration in milliseconds. It is only known after preparation.
        activity.binding.durationTv.text =
                DimensionUtils.formatTime(activity.binding.videoView.duration.toLong())
        activity.loadingDialog.dismiss()
        // Progress polling starts only once the player is prepared.
        CoroutineLauncher.launch(
                activity.lifecycleScope,
                kotlinx.coroutines.l0_2.b,
                VideoProgressPoller(activity)
        )
    }
}
