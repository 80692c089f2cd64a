/*
 * Stops the video list's pull-to-refresh spinner when the refresh reports code 0; for any other
 * code the spinner is left as it is.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.databinding.ActivityVideolistBinding

class VideoListRefreshHandler(
    private val activity: VideoListAct
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == 0) {
            val binding = activity.viewBinding as ActivityVideolistBinding
            binding.swipeRefreshLayout.setRefreshing(false)
        }
    }
}
