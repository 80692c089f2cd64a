/*
 * Stops the video player's swipe-refresh spinner when the refresh reports 0; any other result
 * leaves the spinner running.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.databinding.ActivityVideoplaydouyinBinding

class VideoPlayRefreshCallback internal constructor(private val activity: VideoPlayDouYin) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == 0) {
            (activity.viewBinding as ActivityVideoplaydouyinBinding).swipeRefreshLayout.setRefreshing(false)
        }
    }
}
