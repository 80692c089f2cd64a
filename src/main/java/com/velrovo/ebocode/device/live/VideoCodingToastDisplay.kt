/*
 * Shows a toast naming the new video codec when the coding event arrives, then clears the event.
 */
package com.velrovo.ebocode.device.live

import android.view.Gravity
import com.zenlero.ebo.intl.R

class VideoCodingToastDisplay(
    private val activity: DeviceLiveActivity
) : (Pair<*, Int>?) -> Unit {
    override fun invoke(value: Pair<*, Int>?) {
        val pair = value
        if (pair == null) return

        // Clearing with null means a later delivery of the cleared value stops at the null check
        // above and shows nothing.
        activity.liveViewModel.videoCodingEvent.postValue(null)


        // Only 0 maps to H.264; any other second value gives H.265.
        val coding = if (pair.second == 0) "H.264" else "H.265"

        com.zenlero.lib.base.utils.ToastUtils.showMessage(
            activity.getString(R.string.txt_video_coding_changed).format(coding)
        )
    }
}
