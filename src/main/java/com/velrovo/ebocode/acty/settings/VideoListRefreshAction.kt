package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.databinding.ActivityVideolistBinding

/**
 * Ignores the result code it is given: for any value it redraws the video list adapter and stops
 * the swipe-refresh indicator.
 */
class VideoListRefreshAction(private val act: VideoListAct) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        (act.viewBinding as ActivityVideolistBinding).membersRecyclerView.adapter?.notifyDataSetChanged()
        (act.viewBinding as ActivityVideolistBinding).swipeRefreshLayout.isRefreshing = false
    }
}
