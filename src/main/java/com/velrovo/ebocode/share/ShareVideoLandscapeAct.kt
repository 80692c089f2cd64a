/*
 * Screen for trimming, muting, watermarking and exporting a video. initViews makes sure a
 * watermark PNG exists on disk, wires every control to ShareVideoLandscapeClickListener with an
 * integer action code, and loads preview frames on the IO dispatcher. wasPlaying links the
 * lifecycle callbacks to playback: onPause sets it, and the progress loop stops once it is true.
 * clipVideo cuts the selected range with an ffmpeg stream copy. When the watermark layout is
 * visible, it then re-encodes that cut with an overlay and returns whichever file was written
 * last.
 */
package com.velrovo.ebocode.share

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityShareVideoLandscapeBinding
import com.zenlero.jni.FFmpegCmd
import com.nornevo.jnivideocoder.FFmpegVideoDecoder
import ebo.app.EboMediaManager
import app.util2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class ShareVideoLandscapeAct : EboBaseActivity<ActivityShareVideoLandscapeBinding>() {

    /**
     * Lazy, so the path is resolved on first access rather than at construction.
     */
    val videoPath by lazy { VideoPathProvider(this).invoke() }
    val mMarkPath by lazy { WaterMarkPathProvider(this).invoke() }
    /**
     * Length in milliseconds; clipVideo and ShowVideoClipJob use it to choose between trimming and
     * the full video.
     */
    var videoDurationMs = 0L
    /**
     * ShowVideoClipJob divides the 5 s and 30 s clip limits by this value before passing them to
     * the range view.
     */
    var clipFactor = 0L
    /**
     * Passed as the "-b" value for the watermark re-encode.
     */
    var bitRate = 0
    @JvmField var player: MediaPlayer? = null
    var wasPlaying = false

    override fun createViewBinding() = ActivityShareVideoLandscapeBinding.inflate(layoutInflater)

    override fun initViews() {
        Logger2.log(6, tag, "initViews: ")
        // One listener class serves every control; the third argument (0 to 5) tells it which
        // action to take.
        mViewBinding.ivBack.setOnClickListener(ShareVideoLandscapeClickListener(mViewBinding.ivBack,this,0))

        // The watermark ships as an asset but is copied to a real file, because the ffmpeg
        // "movie=" filter in clipVideo reads it by path.
        val watermarkPhotoFile = File(mMarkPath)
        if (!watermarkPhotoFile.exists()) {
            watermarkPhotoFile.parentFile?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            try {
                assets.open("ebo_water_mark.png").use { input ->
                    FileOutputStream(watermarkPhotoFile).use { input.copyTo(it) }
                }
            } catch (e: Exception) {
                // Removes a partly written file so the exists() check copies it again next time,
                // then rethrows.
                watermarkPhotoFile.delete()
                throw e
            }
        }

        mViewBinding.tvShare.setOnClickListener(ShareVideoLandscapeClickListener(mViewBinding.tvShare,this,1))
        mViewBinding.voiceCloseGroup.setOnClickListener(ShareVideoLandscapeClickListener(mViewBinding.voiceCloseGroup,this,2))
        mViewBinding.tvSave.setOnClickListener(ShareVideoLandscapeClickListener(mViewBinding.tvSave,this,3))
        mViewBinding.waterLayout.setOnClickListener(ShareVideoLandscapeClickListener(mViewBinding.waterLayout,this,4))
        mViewBinding.waterMarLayout.setOnClickListener(ShareVideoLandscapeClickListener(mViewBinding.waterMarLayout,this,5))
        mViewBinding.mClipRangeView.actionBack = TrimRangeListener(this)
        lifecycleScope.launch(Dispatchers.IO) { LoadVideoFramesJob(this@ShareVideoLandscapeAct).run() }
    }

    override fun onPause() {
        super.onPause()
        // Remembers that playback was interrupted so the posted resume task can act on it.
        if (mViewBinding.mPreviewVideoView.isPlaying) {
            mViewBinding.mPreviewVideoView.pause()
            wasPlaying = true
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.log(6, tag, "onResume:$wasPlaying")
        // Posting defers the resume work to the view's message queue, after onResume returns.
        mViewBinding.mPreviewVideoView.post(ResumePlaybackTask(this))
    }

    /**
     * Does anything only when the trim layout is visible. It then polls the player every 30 ms,
     * moves the progress marker and loops playback within the selected range. It stops when the
     * lifecycle scope is cancelled or wasPlaying becomes true.
     */
    fun startProgressLoop() {
        when (mViewBinding.clipLayout.visibility) {
            View.VISIBLE -> player?.let {
                lifecycleScope.launch(Dispatchers.Main) {
                    while (isActive && !wasPlaying) {
                        try {
                            it.currentPosition.toFloat().let { value ->
                                if (it.duration > 0) {
                                    mViewBinding.mClipRangeView.setProgress(value)
                                    // Example: with the range from 2000 to 7000, a position of
                                    // 7030 seeks back to 2000.
                                    if (value > mViewBinding.mClipRangeView.getEndProgress()) it.seekTo(mViewBinding.mClipRangeView.getStartProgress().toInt())
                                }
                            }
                        } catch (e: Exception) {
                            // Player state errors are printed and the loop keeps polling.
                            e.printStackTrace()
                        }
                        delay(30L)
                    }
                }
            }
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs ffmpeg synchronously, so the caller blocks until both passes finish.
         */
        fun clipVideo(activity: ShareVideoLandscapeAct): File {
            val sharedOutputPath = EboMediaManager.getShareVideoPath(activity)
            var outputFile = File(sharedOutputPath)
            outputFile.parentFile?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }

            val inputPath = activity.videoPath!!
            // Range values are milliseconds, converted here to seconds. Example: 2500 and 9800
            // become 2.5 and 9.8, which are later truncated to "-ss 2" and "-t 7".
            var startOffset = activity.mViewBinding.mClipRangeView.getStartProgress() / 1000
            var endOffset = activity.mViewBinding.mClipRangeView.getEndProgress() / 1000
            // With the trim UI hidden, the whole video is exported from time 0.
            if (activity.mViewBinding.clipLayout.visibility != View.VISIBLE) {
                endOffset = activity.videoDurationMs / 1000.0f
                startOffset = 0.0f
            }
            val clipDuration = endOffset - startOffset
            val ffmpegArgs = ArrayList<String>()
            ffmpegArgs.add("ffmpeg")
            ffmpegArgs.add("-ss")
            ffmpegArgs.add(startOffset.toInt().toString())
            ffmpegArgs.add("-i")
            ffmpegArgs.add(inputPath)
            ffmpegArgs.add("-vcodec")
            ffmpegArgs.add("copy")
            // A selected mute control adds "-an", which drops the audio stream.
            if (activity.mViewBinding.voiceCloseGroup.isSelected) ffmpegArgs.add("-an")
            ffmpegArgs.add("-t")
            ffmpegArgs.add(clipDuration.toInt().toString())
            ffmpegArgs.add("-y")
            ffmpegArgs.add(sharedOutputPath)

            // Its exit code is only logged, in the else branch below.
            val result = FFmpegVideoDecoder.ffmpegCmdRun(ffmpegArgs.toTypedArray(), ffmpegArgs.size)

            // The watermark needs a real h264 re-encode because a stream copy cannot apply
            // filters. The output goes to a separate timestamped path and replaces outputFile.
            if (activity.mViewBinding.waterMarLayout.visibility == View.VISIBLE) {
                val watermarkArgs = ArrayList<String>()
                val watermarkOutputPath = EboMediaManager.getTimestampedShareVideoPath(activity)
                outputFile = File(watermarkOutputPath)
                outputFile.parentFile?.apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }

                watermarkArgs.add("ffmpeg")
                watermarkArgs.add("-i")
                watermarkArgs.add(sharedOutputPath)
                watermarkArgs.add("-vcodec")
                watermarkArgs.add("h264")
                watermarkArgs.add("-b")
                watermarkArgs.add(activity.bitRate.toString())
                watermarkArgs.add("-vf")
                // Scales the watermark to 232x92, multiplies its alpha by 0.9, and places it 21 px
                // from the left edge and 15 px above the bottom.
                watermarkArgs.add("movie=${activity.mMarkPath}, scale=232:92, lut=a=val*0.9[watermark];[in][watermark] overlay=21:main_h-overlay_h-15")
                watermarkArgs.add("-y")
                watermarkArgs.add("-preset")
                watermarkArgs.add("ultrafast")
                watermarkArgs.add(watermarkOutputPath)

                // This pass goes through FFmpegCmd.execute, not ffmpegCmdRun, and its code is only
                // logged.
                Logger2.log(6, activity.tag, "ffmpegCmdRun waterFile code:${FFmpegCmd.execute(watermarkArgs.toTypedArray())}")
            } else {
                Logger2.log(6, activity.tag, "ffmpegCmdRun code:$result")
            }

            // The watermarked file if the second pass ran, otherwise the cut file.
            return outputFile
        }
    }
}
