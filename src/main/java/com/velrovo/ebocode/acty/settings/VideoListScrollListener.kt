/*
 * Loads the next page when scrolling stops at the end of the list. onScrolled records the last
 * visible position. onScrollStateChanged uses that position once the list is idle and, while the
 * activity's hasMore is true, asks the view model for the page held in pageLiveData.
 */
package com.velrovo.ebocode.acty.settings

import androidx.recyclerview.widget.RecyclerView
import app.util2.Logger2

class VideoListScrollListener(private val layoutManager: VideoListLayoutManager, private val act: VideoListAct,
) : RecyclerView.OnScrollListener() {
    /**
     * Stays -1 until the first scroll callback.
     */
    private var lastVisiblePosition = -1
    override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
        super.onScrollStateChanged(rv, state)
        layoutManager.apply {
            if (!act.hasMore) {
                return
            }
            val count = itemCount
            val l = childCount
            // State 0 is idle; with 10 items, a load fires only when position 9 was the last one
            // visible.
            if (state == 0 && l > 0 && lastVisiblePosition >= count - 1) {
                val page = act.viewModel.pageLiveData.value
                // A null page means no page number is held yet, so nothing is requested.
                if (page != null) {
                    Logger2.log(4, "加载更多...", act.viewModel.pageLiveData.value)
                    act.viewModel.getVideoDataList(page, act.kind, VideoListStopRefreshCallback(act))
                }
            }
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
    }
}
