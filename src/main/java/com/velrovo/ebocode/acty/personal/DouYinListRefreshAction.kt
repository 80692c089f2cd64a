package com.velrovo.ebocode.acty.personal

internal class DouYinListRefreshAction     (private val activity: VideoPlayDouYin) : (Int) -> Unit {
    override operator fun invoke(num: Int) {
        // num is ignored. The list takes the model's videos, also when there are none, and the
        // refresh spinner is stopped.
        activity.videoList.clear()
        activity.videoList.addAll(activity.viewModel.douyinVideoList)
        activity.mViewBinding.membersRecyclerView.adapter?.notifyDataSetChanged()
        activity.mViewBinding.swipeRefreshLayout.isRefreshing = false
    }
}
