/*
 * Points the landscape preview VideoView at the activity's videoPath. It attaches a
 * VideoErrorListener with code 2 and a LandscapePreparedListener with 1. The local named cover
 * holds that video path.
 */
package com.velrovo.ebocode.share

import com.velrovo.ebocode.acty.personal.VideoErrorListener
import com.velrovo.ebocode.databinding.ActivityShareVideoLandscapeBinding

class SetupVideoViewAction(private val activity: ShareVideoLandscapeAct) {
    suspend fun run() {
        val b = activity.viewBinding as ActivityShareVideoLandscapeBinding
        val cover = activity.videoPath
        b.mPreviewVideoView.setVideoPath(cover)
        b.mPreviewVideoView.setOnErrorListener(VideoErrorListener(2, activity))
        b.mPreviewVideoView.setOnPreparedListener(LandscapePreparedListener(activity, 1))
    }
}
