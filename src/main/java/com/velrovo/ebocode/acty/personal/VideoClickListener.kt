/*
 * Tap handler for a video item. It ignores rapid taps, toggles pause and start once playback has
 * begun, and on the first tap loads the item's video URL, hides the pause image and shows the
 * loading image. The playback flags are BooleanRefs that the completion listener and other code
 * also read and write.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import com.velrovo.ebocode.bean.VideoListBean
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import com.zenlero.lib.base.utils.ClickThrottle

import kotlin.jvm.internal.Ref

class VideoClickListener(
    view: View,
    private val isStart: Ref.BooleanRef,
    private val isPlaying: Ref.BooleanRef,
    private val itemView: VideoviewdouyinItemBinding,
    videoPlayer: VideoPlayDouYin,
    private val videoData: Ref.ObjectRef<VideoListBean.DataDTO>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val isFastClick: Boolean = ClickThrottle.isRapidClick()
        if (isFastClick) {
            return
        }
        // Neither flag is changed here, so both must be updated by other code for toggling to
        // work.
        if (isStart.element) {
            if (isPlaying.element) {
                itemView.mVideoView.pause()
            } else {
                itemView.mVideoView.start()
            }
        } else {
            // The video url is played as it is.
            // Throws if no item data was bound before the first tap.
            val videoPath: String? = videoData.element!!.video_url
            itemView.mVideoView.setVideoPath(videoPath)
            itemView.pauseImgTemp.setVisibility(View.GONE)
            itemView.loadingImg.setVisibility(View.VISIBLE)
        }
    }
}
