/*
 * Lets the user trim a video, optionally drop its audio and stamp a watermark, then export the
 * result with ffmpeg. exportClip reads the clip range, mute state and watermark visibility
 * straight from the activity's views and fields. It runs one stream-copy trim, and when the
 * watermark layout is visible it runs a second re-encoding pass that overlays the image at
 * mMarkPath. initViews copies the bundled watermark asset to mMarkPath, hooks each control to a
 * ShareVideoClickListener with its own code, and loads video frames on the IO dispatcher. onPause
 * and onResume pause and resume the preview, using resumeOnPrepare to carry the was-playing state
 * between them.
 */
package com.velrovo.ebocode.share

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityShareVideoBinding
import com.nornevo.jnivideocoder.FFmpegVideoDecoder
import app.util2.Logger2
import ebo.app.EboMediaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class ShareVideoAct: EboBaseActivity<ActivityShareVideoBinding>(){

    companion object{

        const val DEFAULT_INDEX = 0

        /**
         * Runs ffmpeg synchronously on the calling thread. The return codes are only logged, and
         * the File returned depends only on whether the watermark layout is visible.
         */
        fun exportClip(act:ShareVideoAct):File{
            var ret:Int
            val exportPath = EboMediaManager.getShareVideoPath(act)
            val outFile = File(exportPath)
            outFile.parentFile?.let {
                if (!it.exists()) it.mkdirs()
            }
            // Throws if videoPath resolved to null.
            val inPath = act.videoPath!!
            // The range values are milliseconds, so 12500 becomes 12.5 s.
            var startSec = act.mViewBinding.mClipRangeView.getStartProgress() / 1000f
            var endSec = act.mViewBinding.mClipRangeView.getEndProgress() / 1000f
            // With the clip controls hidden, the whole video is exported, from 0 to durationMs.
            if (act.mViewBinding.clipLayout.visibility != View.VISIBLE) {
                startSec = 0f
                endSec = act.durationMs / 1000f
            }
            val clipTimeSec = (endSec - startSec) // 剪辑时长
            val cmd = mutableListOf<String>()
            cmd.add("ffmpeg")
            cmd.add("-ss")
            // Start and length are truncated separately: a start of 12.5 s and an end of 20.4 s
            // give -ss 12 and -t 7 (from 7.9).
            cmd.add("${startSec.toInt()}")
            cmd.add("-i")
            cmd.add(inPath)
            // Video is copied without re-encoding, so this pass does not use bitrate.
            cmd.add("-vcodec")
            cmd.add("copy")
            if (act.mViewBinding.voiceCloseGroup.isSelected){
                // -an drops the audio stream when mute is selected.
                cmd.add("-an")
            }
            cmd.add("-t")
            cmd.add("${clipTimeSec.toInt()}")
            cmd.add("-y")
            cmd.add(exportPath)

            ret = FFmpegVideoDecoder.ffmpegCmdRun(cmd.toTypedArray(), cmd.size)
            var selectPathFile = File(exportPath)

            // The second pass reads the first pass's output and writes to a new timestamped path.
            if (act.mViewBinding.waterMarLayout.visibility == View.VISIBLE) {
                val waterPath = EboMediaManager.getTimestampedShareVideoPath(act)
                val waterFile = File(waterPath)
                waterFile.parentFile?.let {
                    if (!it.exists()) it.mkdirs()
                }
                val cmd1 = mutableListOf<String>()
                cmd1.add("ffmpeg")
                cmd1.add("-i")
                cmd1.add(exportPath)
                cmd1.add("-vcodec")
                cmd1.add("h264")
                cmd1.add("-b")
                cmd1.add("${act.bitrate}")
                cmd1.add("-vf")
                // Loads the watermark image, scales it to 232x92 and multiplies its alpha by 0.9.
                // It then overlays it 21 px from the left edge and 15 px above the bottom edge.
                cmd1.add("movie=${act.mMarkPath}, scale=232:92, lut=a=val*0.9[watermark];[in][watermark] overlay=21:main_h-overlay_h-15")
                cmd1.add("-y")
                cmd1.add("-preset")
                cmd1.add("ultrafast")
                cmd1.add(waterPath)

                ret = FFmpegVideoDecoder.ffmpegCmdRun(cmd1.toTypedArray(), cmd1.size)
                Logger2.log(Log.ERROR, act.tag, "ffmpegCmdRun waterFile code:$ret")
                selectPathFile = waterFile
            } else {
                Logger2.log(Log.ERROR, act.tag, "ffmpegCmdRun code:$ret")
            }
            return selectPathFile
        }

    }

    val videoPath by lazy(ShareVideoPathGetter(this))
    val mMarkPath by lazy(WaterMarkPathProvider2(this))
    @JvmField var mediaPlayer: MediaPlayer? = null
    var durationMs = 0L
    var lastPositionMs = 0L
    var bitrate = 0

    /**
     * Set only when onPause finds the preview playing; onResume clears it and resumes playback.
     */
    var resumeOnPrepare = false

    /**
     * Each call launches a new progress loop on the main thread. Nothing happens when mediaPlayer
     * is null.
     */
    fun playPreview() {
        // 未显示出来就取消加载进度
        if (mViewBinding.clipLayout.visibility != View.VISIBLE) {
            return
        }
        mediaPlayer?.let { player ->
            lifecycleScope.launch (Dispatchers.Main){
                playbackProgressLoop(this@ShareVideoAct, player)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (mViewBinding.mPreviewVideoView.isPlaying) {
            mViewBinding.mPreviewVideoView.pause()
            resumeOnPrepare = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeOnPrepare) {
            resumeOnPrepare = false
            mViewBinding.mPreviewVideoView.resume()
            mViewBinding.mPreviewVideoView.setOnPreparedListener{ mp ->
                mediaPlayer = mp
                mp.isLooping = true
            }
        }
    }

    override fun createViewBinding() = ActivityShareVideoBinding.inflate(layoutInflater)


    override fun initViews(){
        val defPath = mMarkPath
        val defFile = File(defPath)
        // The asset is copied only when the file is missing. On failure the partial file is
        // deleted before the exception is rethrown, so the next start retries the copy.
        if(!defFile.exists()){
            defFile.parentFile?.let {
                if (!it.exists()) it.mkdirs()
            }
            try {
                assets.open("ebo_water_mark.png").use { i->
                    FileOutputStream(defFile).use { os ->
                        i.copyTo(os)
                    }
                }
            } catch (e: Exception) {
                defFile.delete()
                throw e
            }
        }

        mViewBinding.saveTv.setOnClickListener(
            ShareVideoClickListener(mViewBinding.saveTv,this, 3))

        mViewBinding.backIv.setOnClickListener(
            ShareVideoClickListener(mViewBinding.backIv,this, 0))

        mViewBinding.voiceCloseGroup.setOnClickListener(
            ShareVideoClickListener(mViewBinding.voiceCloseGroup,this, 2))

        mViewBinding.addWaterLayout.setOnClickListener(
            ShareVideoClickListener(mViewBinding.addWaterLayout,this, 4))

        mViewBinding.shareTv.setOnClickListener(
            ShareVideoClickListener(mViewBinding.shareTv,this, 1))

        mViewBinding.waterMarLayout.setOnClickListener(
            ShareVideoClickListener(mViewBinding.waterMarLayout,this, 5))

        // 裁剪滑动
        mViewBinding.mClipRangeView.actionBack = ClipRangeSeekListener(this)

        //加载视频帧
        lifecycleScope.launch(Dispatchers.IO){
            extractVideoFrames()
        }
    }

}
