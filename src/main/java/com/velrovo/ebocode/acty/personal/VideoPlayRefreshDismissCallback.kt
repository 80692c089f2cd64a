/*
 * Works the same way as the refresh callback: result 0 turns off the player's swipe-refresh
 * indicator, and other results leave it as it is.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.databinding.ActivityVideoplaydouyinBinding

class VideoPlayRefreshDismissCallback internal constructor(private val activity: VideoPlayDouYin) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == 0) {
            (activity.viewBinding as ActivityVideoplaydouyinBinding).swipeRefreshLayout.setRefreshing(false)
        }
    }
}
