package com.velrovo.ebocode.share

/**
 * Posted when ShareVideoLandscapeAct resumes: if the preview was playing when the screen was
 * paused, it plays again and the range loop restarts.
 */
class ResumePlaybackTask(private val activity: ShareVideoLandscapeAct) : Runnable {
    override fun run() {
        if (activity.wasPlaying) {
            activity.wasPlaying = false
            activity.mViewBinding.mPreviewVideoView.start()
            activity.startProgressLoop()
        }
    }
}
