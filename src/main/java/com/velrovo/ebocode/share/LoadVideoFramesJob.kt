/*
 * Samples preview frames from the activity's video and passes them to ShowVideoClipJob on the main
 * thread. Along the way it stores the duration, bit rate and clip factor on the activity. Any
 * failure is only logged, and the retriever is released in every case.
 */
package com.velrovo.ebocode.share

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideoFramesJob(
    private val activity: ShareVideoLandscapeAct,
) {
    suspend fun run() {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(activity.videoPath)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val bitRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            // Without duration metadata, no fields are set and no frames are shown.
            if (durationStr != null && durationStr.isNotEmpty()) {
                val bitmaps = ArrayList<Bitmap>()
                activity.videoDurationMs = java.lang.Long.parseLong(durationStr)
                // Missing bit rate metadata falls back to 0.
                activity.bitRate = if (bitRateStr != null) Integer.parseInt(bitRateStr) else 0
                activity.clipFactor = minOf(30000L, activity.videoDurationMs)
                // Ten frames per clip-length span of the video
                val frameNumRaw = (10 * activity.videoDurationMs / activity.clipFactor).toInt()
                val interval = activity.videoDurationMs / frameNumRaw
                for (i in 0 until frameNumRaw) {
                    // getFrameAtTime takes microseconds, hence the * 1000. Frames that come back
                    // null are skipped, so the list can hold fewer than frameNumRaw bitmaps.
                    retriever.getFrameAtTime(i * interval * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let {
                        bitmaps.add(it)
                    }
                }
                withContext(Dispatchers.Main) {
                    ShowVideoClipJob(activity, bitmaps).invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
    }
}
