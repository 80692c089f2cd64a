/*
 * Sets up the trim screen once frame bitmaps are loaded. It shows the clip length, capped at 5 s.
 * For videos longer than 5 s it reveals the trim controls, sets the range view's limits and binds
 * it to the frame strip. Only the final video view setup is explicitly switched to the main
 * thread.
 */
package com.velrovo.ebocode.share

import android.graphics.Bitmap
import android.view.View
import app.util2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowVideoClipJob(private val activity: ShareVideoLandscapeAct, private val bitmaps: ArrayList<Bitmap>) {
    suspend fun invoke() {
        val clipPixToDuration = activity.clipFactor
        val videoDurationMs = activity.videoDurationMs
        // Example: 12000 ms shows "5.0s" and 3200 ms shows "3.2s". String.format uses the default
        // locale, so the decimal separator can vary.
        val durationMs = (if (videoDurationMs > timeClipFactorMinDuration) timeClipFactorMinDuration else videoDurationMs).toFloat()
        val formatted = String.format("%.1fs", (durationMs / 1000.0f))
        activity.mViewBinding.clipTimeTv.text = formatted
        if (activity.videoDurationMs > timeClipFactorMinDuration) {
            activity.mViewBinding.clipLayout.visibility = View.VISIBLE
            // Example: with clipFactor 50, the limits become 100 and 600 in range-view units.
            val pxPerUnit = clipPixToDuration.toFloat()
            activity.mViewBinding.mClipRangeView.apply {
                setScaleRange(
                    (timeClipFactorMinDuration.toFloat() / pxPerUnit),
                    (timeClipFactorMaxDuration.toFloat() / pxPerUnit),
                    pxPerUnit
                )
            }
            // The range view is bound to the recycler before the bitmaps are listed, so it tracks
            // the strip from the start.
            activity.mViewBinding.mClipRangeView.bindClipRecyclerView(activity.mViewBinding.mClipRecyclerView)
            activity.mViewBinding.mClipRecyclerView.setList(bitmaps)
        }
        Logger2.log(6, activity.tag, "showVideo")
        withContext(Dispatchers.Main) {
            SetupVideoViewAction(activity).run()
        }
    }

    companion object {
        /**
         * Clip length limits in milliseconds.
         */
        private const val timeClipFactorMinDuration = 5000L
        private const val timeClipFactorMaxDuration = 30000L
    }
}
