/*
 * Full-screen player for a VideoListBean.DataDTO passed as the serializable extra "videoObj". A
 * loading dialog shows until the stream is prepared. Then playback starts and the end label gets
 * the formatted duration. Play and pause changes drive the pause icon, overlay and paused flag
 * through WsingleVideoView's callback, and the seek bar goes through VideoControlListener.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import android.widget.MediaController
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.VideoListBean
import com.velrovo.ebocode.databinding.ActivityVideoviewBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.Logger2

class VideoViewAct : EboBaseActivity<ActivityVideoviewBinding>() {
    /**
     * Set by the play/pause callback and exposed as a plain Java field.
     */
    @JvmField
    var paused = false
    var startX = 0f;
    var startY = 0f

    override fun initViews() {
        // The cast throws if the extra is missing or has another type.
        val rec = intent.getSerializableExtra("videoObj") as VideoListBean.DataDTO
        Logger2.i(rec.video_url)
        loadingDialog.show()
        mViewBinding.mVideoView.setVideoPath(rec.video_url)

        val mediaController = MediaController(this)// 创建MediaController对象
        mediaController.setKeepScreenOn(true)
        // No controller is attached to the view, so the pause icon, overlay and seek bar are the
        // only controls.
        mViewBinding.mVideoView.setMediaController(null)//设置视频控制器

        mediaController.setMediaPlayer(mViewBinding.mVideoView)//设置视频控制器

        mViewBinding.mVideoView.setOnPreparedListener {

            loadingDialog.hide()
            mViewBinding.pauseImg.visibility = View.GONE
            //开始播放视频
            mViewBinding.mVideoView.start()//开始播放视频
            val mDurration = mViewBinding.mVideoView.getDuration() //获取视频总时长
            mViewBinding.endTime.text = formatDate(mDurration)
            mViewBinding.startTime.text = "00:00"
        }
        // Runs after every start() and pause() of the view, including those in the click handlers
        // below.
        mViewBinding.mVideoView.setWPlayPauseListener(object : ActionCallback {
            override fun onSuccess() {
                mViewBinding.tempView.visibility = View.GONE
                paused = false
                mViewBinding.pauseImg.visibility = View.GONE
            }

            override fun onFailure() {
                mViewBinding.tempView.visibility = View.VISIBLE
                paused = true
                mViewBinding.pauseImg.visibility = View.VISIBLE
            }

        })
        mViewBinding.mVideoView.setOnErrorListener { _, _, _ -> //错误事件监听
            ToastUtils.showToast(R.string.txt_check_server_error)
            // Returning true marks the error as handled, so VideoView does not go on to call a
            // completion listener.
            true
        }

        // The seek bar reports 0..100; a drag seeks to that share of the duration.
        mViewBinding.wsingleSeekBar.setCallBack(VideoControlListener(this))


        mViewBinding.pauseImg.setOnClickListener {
            if (mViewBinding.mVideoView!!.isPlaying) {
                //正在播放
                mViewBinding.mVideoView.pause()
                mViewBinding.pauseImg.visibility = View.VISIBLE
                mViewBinding.tempView.visibility = View.VISIBLE
            } else {
                mViewBinding.mVideoView.start()
                mViewBinding.pauseImg.visibility = View.GONE
                mViewBinding.tempView.visibility = View.GONE
            }
        }
        // A tap on the video only pauses it; resuming goes through the pause icon.
        mViewBinding.mVideoView.setOnClickListener {
            if (mViewBinding.mVideoView!!.isPlaying) {
                //正在播放
                mViewBinding.mVideoView.pause()
                mViewBinding.pauseImg.visibility = View.VISIBLE
                mViewBinding.tempView.visibility = View.VISIBLE
            }
        }
        mViewBinding.backIv.setOnClickListener {
            finish()
        }
    }


    /**
     * 格式化时间格式，如00:00
     *
     * @param milliseconds 毫秒
     * @return 分:秒，如01:20
     */
    private fun formatDate(milliseconds: Int): String {
        val ss = 1000
        val mi = ss * 60
        // Example: 80,500 ms gives minute (80500 - 20500) / 60000 = 1 and second (20500 - 500) /
        // 1000 = 20, so "01:20". There is no hour part, so 3,600,000 ms gives "60:00".
        val minute = (milliseconds - milliseconds % mi) / mi
        val second = (milliseconds.toLong() % mi - milliseconds.toLong() % ss) / ss
        val strMinute = if (minute < 10) "0$minute" else "" + minute
        val strSecond = if (second < 10) "0$second" else "" + second
        return "$strMinute:$strSecond"
    }

    override fun createViewBinding(): ActivityVideoviewBinding =
        ActivityVideoviewBinding.inflate(layoutInflater)
}
