/*
 * Uploads the feedback video selected in the activity. When the clip is long and dense enough,
 * FFmpeg first re-encodes it to destPath at 640 px on the long side. The compressed file is
 * uploaded and then deleted; otherwise the file named by videoStr is uploaded as it is. Either way
 * the upload result goes to the activity's submitFeedback. startTime is used only to log the
 * elapsed time.
 */
package com.velrovo.ebocode.acty.personal

import android.media.MediaMetadataRetriever
import com.zenlero.jni.FFmpegCmd
import util.DelayUtils
import kotlinx.coroutines.CoroutineScope

import app.util2.Logger2
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.ArrayList
import java.util.Date

class VideoCompressTask(
    private val act: FeedBackAct,
    private val destPath: String,
    private val startTime: Long,
    private val videoStr: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.i("开始压缩")
        // Throws if no media is selected, so selectedMedia must be set before this task runs.
        val videoMedia = act.selectedMedia!!
        val desMedia = destPath
        val retriever = MediaMetadataRetriever()
        var width = 0
        var height = 0
        var duration = 0L
        var videoZip = false
        var ffmpegResult: String?
        var filesize = 0f

        // The metadata strings are force-unwrapped and parsed, so a file without width or height
        // metadata throws here; finally still releases the retriever.
        try {
            retriever.setDataSource(videoMedia.path)
            width = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            )!!.toInt()
            height = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            )!!.toInt()
        } finally {
            retriever.release()
        }
        // Integer division turns 4500 into 4. With 10485760 bytes the size is 10 MiB, 10 / 4 = 2.5
        // exceeds 0.5, and the clip is compressed.
        duration = videoMedia.duration / 1000
        filesize = videoMedia.size.toFloat() * 1.0f / 1048576
        Logger2.i(width, height, duration, filesize)
        // Only clips longer than 3 s with more than 0.5 MB per second get compressed
        if (duration > 3 && filesize / duration > 0.5) {
            // The longer side is capped at 640 and the other side keeps the ratio: 1920x1080 gives
            // height 1080 * 640 / 1920 = 360, so the size is 640x360.
            var scaleWidth = 640
            if (width > height && width > scaleWidth) {
                height = (height * 640.0f / width).toInt()
                width = scaleWidth
            } else if (height > width && height > scaleWidth) {
                width = (width * 640.0f / height).toInt()
                height = scaleWidth
            }
            ffmpegResult = ("$width" + "x" + "$height")
            Logger2.i("压缩分辨率:", ffmpegResult)
            // Compression runs only when the size string contains 640, which either scaling branch
            // guarantees; for example, 480x360 is left alone.
            if (ffmpegResult.contains("640")) {
                Logger2.i("开始压缩视频: ${videoMedia.path} == ${desMedia}")
                // -r 20 sets 20 frames per second, -s sets the target size, and -b:v 1.5M sets the
                // video bitrate.
                val cmd: MutableList<String> = ArrayList()
                cmd.add("ffmpeg")
                cmd.add("-i")
                cmd.add(videoMedia.path)
                cmd.add("-r")
                cmd.add("20")
                cmd.add("-s")
                cmd.add(ffmpegResult)
                cmd.add("-b:v")
                cmd.add("1.5M")
                cmd.add(desMedia)
                // The flag is set before the run, so a thrown exception can clear it and the
                // original file gets uploaded instead.
                videoZip = true
                try {
                    val cmdStr = cmd.toTypedArray()
                    FFmpegCmd.run(cmdStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.log(6, "MediaFilesHelper", "videoZip: ", e)
                    videoZip = false
                }
            } else {
                Logger2.i("视频宽高小 不用压缩", width, height)
            }
        } else {
            Logger2.i("视频小 不用压缩")
        }
        if (videoZip) {
            Logger2.i("压缩结束", Date().time - startTime, File(videoStr.element).length(), File(desMedia).length())
            var resp = OssUploader.uploadVideo(act, desMedia, DelayUtils.getUserId(act).toString())
            act.submitFeedback(resp)
            File(desMedia).delete()
        } else {
            var resp = OssUploader.uploadVideo(act, videoStr.element, DelayUtils.getUserId(act).toString())
            act.submitFeedback(resp)
        }
    }
}
