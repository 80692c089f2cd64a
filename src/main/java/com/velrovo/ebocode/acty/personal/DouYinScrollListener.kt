/*
 * Tracks which items of the video pager are visible and acts on each change of scroll state.
 * onScrolled stores the first and last visible positions, and onScrollStateChanged later reads
 * them. onScrollStateChanged keeps the activity's scrolling flag in step with the gesture. It also
 * moves activity.position to the item PagerSnapHelper snaps to and rebinds the list so that item
 * plays. Finally it asks for more data through a coroutine or the view model once the last item is
 * reached.
 */
package com.velrovo.ebocode.acty.personal

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.Logger2

class DouYinScrollListener(private val layoutManager: AutoMeasureLinearLayoutManager, private val activity: VideoPlayDouYin, private val snapHelperRef: PagerSnapHelper):RecyclerView.OnScrollListener() {
    /**
     * Both positions stay at -1 until the first onScrolled call, so the end-of-list checks cannot
     * pass before the list has scrolled.
     */
    var lastVisiblePos=-1
    var firstVisiblePos=-1
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // scrolling is cleared when the list goes idle and set again on dragging or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reset the flag when scrolling stops
            if (activity.scrolling){
                activity.scrolling = !activity.scrolling
            }
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if ( !activity.scrolling){
                activity.scrolling = !activity.scrolling
            }

            // 判断是否滚动到底部
            if (firstVisiblePos == lastVisiblePos && lastVisiblePos == layoutManager.itemCount - 1) {
                activity.lifecycleScope.launch(context = Dispatchers.IO) {
                    VideoPlayLoadMoreCoroutine(this@DouYinScrollListener, layoutManager, activity)
                }
            }
        }
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Set the flag when scrolling starts
            if (!activity.scrolling){
                activity.scrolling = !activity.scrolling
            }
        }

        // Rebinding the whole list makes bindItem start the video at the new position and stop the
        // one in every other bound row.
        val snapView = snapHelperRef.findSnapView(layoutManager)
        snapView?.apply {
            val positionNew = layoutManager.getPosition(snapView)

            if (activity.position != positionNew) {
                activity.position = positionNew
                (activity.mViewBinding.membersRecyclerView.adapter)?.notifyDataSetChanged()
            }
        }
        // The idle load below runs only while the last response reported more pages.
        if (!activity.hasData) {
            return
        }
        //当前屏幕看到的子项个数
        val visibleItemCount: Int = layoutManager.getChildCount()
        //当前RecyclerView的所有子项个数
        val totalItemCount: Int = layoutManager.getItemCount()
        // With 10 items, an idle stop where lastVisiblePos is 9 meets 9 >= 9, so the stored page
        // is requested.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && visibleItemCount > 0//说明有数据
            && lastVisiblePos >= totalItemCount - 1 ) {//判断是否滑动到了最后一个item

            val page = activity.viewModel.douyinPageLiveData.value
            if (page != null) {
                Logger2.f(4, "加载更多...", activity.viewModel.douyinPageLiveData.value)
                // The callback stores the returned page number and marks that more data exists.
                activity.viewModel.getVideoDataListDouYin(activity.kind, page){
                    activity.pageNum = it
                    activity.hasData = true
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)


            firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            lastVisiblePos=layoutManager.findLastVisibleItemPosition()

    }
}
