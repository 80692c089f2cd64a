package com.velrovo.ebocode.share

import com.velrovo.ebocode.acty.personal.VideoErrorListener

suspend fun ShareVideoAct.prepareVideoPlayer() {
    mViewBinding.videoView.setVideoPath(videoPath.value)
    // Error and prepared listeners both receive this activity and 1.
    mViewBinding.videoView.setOnErrorListener(VideoErrorListener(1, this@prepareVideoPlayer))
    mViewBinding.videoView.setOnPreparedListener(VideoPreparedListener(this@prepareVideoPlayer, 1))
}
