package com.velrovo.ebocode.acty.personal

internal class DouYinListRefreshAction     (private val activity: VideoPlayDouYin) : (Int) -> Unit {
    override operator fun invoke(num: Int) {
        // num is ignored. With no data, the list is emptied and the refresh spinner is stopped.
        if (!activity.viewModel.douyinVideoList.isEmpty()) {
            activity.videoList.clear()
            activity.videoList.addAll(activity.viewModel.douyinVideoList)
            activity.mViewBinding.membersRecyclerView.adapter?.notifyDataSetChanged()
            activity.mViewBinding.swipeRefreshLayout.isRefreshing = false
        } else {
            activity.videoList.clear()
            activity.mViewBinding.membersRecyclerView.adapter?.notifyDataSetChanged()
            activity.mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
