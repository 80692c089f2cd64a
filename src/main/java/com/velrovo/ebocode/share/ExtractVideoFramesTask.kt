/*
 * Reads the duration and bitrate of videoPath into the activity, grabs evenly spaced thumbnails,
 * then passes them to updateClipViewState on the main thread. Exceptions are only printed, and the
 * retriever is released in every case.
 */
package com.velrovo.ebocode.share

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareVideoAct.extractVideoFrames() {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(videoPath)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) // 毫秒
        val bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) // 比特率
        if (!duration.isNullOrEmpty()) {
            val bitmapList = ArrayList<Bitmap>() //保存视频帧
            durationMs = duration.toLong()
            bitrate = bitRate?.toInt() ?: 0
            val step: Long
            // Caps the window at 30 seconds; updateClipViewState later reads it from
            // lastPositionMs.
            val lastPosition = if (durationMs <= 30000) durationMs else 30000L
            lastPositionMs = lastPosition
            step = lastPosition
            // Gives ten frames per 30-second window: 20 s gives 10 frames, 60 s gives 20.
            val num = (durationMs * 10 / step).toInt()
            // Frame spacing in ms, e.g. 60000 / 20 = 3000.
            val timeU: Long = durationMs / num
            for (i in 0 until num) {
                // getFrameAtTime takes microseconds, hence the ×1000.
                val frameTime = timeU * i * 1000
                val bitmap = retriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                // Null frames are skipped, so the list may hold fewer than num bitmaps.
                if (bitmap != null) {
                    bitmapList.add(bitmap)
                }
            }

            withContext(Dispatchers.Main) {
                updateClipViewState(bitmapList)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        retriever.release()
    }
}
