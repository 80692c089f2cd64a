/*
 * Runs once the MediaPlayer has prepared the video. It starts playback, hides the loading view,
 * fills the title and description from the shared video object, resets the time labels and
 * dismisses the loading dialog. It then launches VideoProgressPoller on the activity's lifecycle
 * scope with the IO dispatcher, so polling ends when that scope is cancelled.
 */
package com.velrovo.ebocode.acty.personal

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.bean.VideoListBean
import app.util2.DimensionUtils
import app.util2.Logger2
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VideoPreparedListener(
        val activity: VideoViewAct,
        val videoObj: Ref.ObjectRef<VideoListBean.DataDTO?>
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        Logger2.i("  视频加载完成,准备好播放视频的回调")

        activity.viewBinding.mVideoView.start()
        activity.viewBinding.loadingView.visibility = View.GONE
        // videoObj.element must be set before preparation completes, because the !! throws
        // otherwise.
        activity.viewBinding.titleTv.text = videoObj.element!!.title
        activity.viewBinding.descTv.text = videoObj.element!!.description

        activity.viewBinding.startTime.text = "00:00"
        activity.viewBinding.endTime.text =
                DimensionUtils.formatTime(activity.viewBinding.mVideoView.duration.toLong())
        activity.loadingDialog.dismiss()
        activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            VideoProgressPoller(activity).invoke(this)
        }

    }
}
