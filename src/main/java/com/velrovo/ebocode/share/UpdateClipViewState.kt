/*
 * Shows the initial clip length capped at 5 s. Longer videos also get the clip controls and
 * thumbnails. Then the player is prepared on the main thread.
 */
package com.velrovo.ebocode.share

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareVideoAct.updateClipViewState(bitmapList: ArrayList<Bitmap>) {
    val currentPosition = lastPositionMs
    // 8000 ms shows "5.0s"; 3000 ms shows "3.0s".
    val duration = if (durationMs > 5000) 5000L else durationMs
    val format = "%.1fs".format(duration / 1000f)
    mViewBinding.clipDurationText.text = format
    if (durationMs > 5000) {
        mViewBinding.clipLayout.visibility = View.VISIBLE
        mViewBinding.mClipRangeView.apply {
            // With a 30000 ms window this passes about 0.167, 1.0 and 30000.
            setScaleRange(5000f / currentPosition, 30000f / currentPosition, currentPosition.toFloat())
            bindClipRecyclerView(mViewBinding.mClipRecyclerView)
        }

        mViewBinding.mClipRecyclerView.setList(bitmapList)
    }

    withContext(Dispatchers.Main) {
        prepareVideoPlayer()
    }
}
