/*
 * Plays a video whose address arrives as the "videourl" string extra, with the platform
 * MediaController attached to the view. The loading dialog is shown before preparation starts.
 * Preparation handling and the back button are delegated to VideoPreparedListener and
 * ActionClickListener2, each built with this activity and the numbers given.
 */
package com.velrovo.ebocode.acty.personal

import android.widget.MediaController
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityVideoviewfeedbackBinding
import com.velrovo.ebocode.share.VideoPreparedListener
import app.adapter.listener.ActionClickListener2
import app.util2.Logger2

class VideoViewFeedBackAct : EboBaseActivity<ActivityVideoviewfeedbackBinding>() {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }


    override fun createViewBinding(): ActivityVideoviewfeedbackBinding =
        ActivityVideoviewfeedbackBinding.inflate(layoutInflater)

    override fun initViews() {
        // Null when the intent lacks the extra.
        val videourl = intent.getStringExtra("videourl")
        Logger2.i(videourl)
        loadingDialog.show()
        mViewBinding.videoView.setVideoPath(videourl)

        val mediaController = MediaController(this)// 创建MediaController对象
        mediaController.setKeepScreenOn(true)
        mViewBinding.videoView.setMediaController(mediaController)//设置视频控制器

        mediaController.setMediaPlayer(mViewBinding.videoView)//设置视频控制器

        mViewBinding.videoView.setOnPreparedListener(
            VideoPreparedListener(
                this, 2
            )
        )

        mViewBinding.backIv.setOnClickListener(
            ActionClickListener2(
                14,
                mViewBinding.backIv,
                this
            )
        )
    }
}
