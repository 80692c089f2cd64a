/*
 * Loads videoPath into the preview view and attaches error and prepared listeners, both built with
 * this activity and 1.
 */
package com.velrovo.ebocode.share

import com.velrovo.ebocode.acty.personal.VideoErrorListener

suspend fun ShareVideoAct.prepareVideoPlayer() {
    mViewBinding.mPreviewVideoView.setVideoPath(videoPath)
    mViewBinding.mPreviewVideoView.setOnErrorListener(VideoErrorListener(1, this@prepareVideoPlayer))
    mViewBinding.mPreviewVideoView.setOnPreparedListener(VideoPreparedListener(this@prepareVideoPlayer, 1))
}
