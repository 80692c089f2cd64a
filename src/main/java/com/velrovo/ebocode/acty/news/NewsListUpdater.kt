package com.velrovo.ebocode.acty.news

import android.view.View
import com.velrovo.ebocode.bean.NewsListBean

/** 消息列表数据更新回调，显示/隐藏空态。 */
class NewsListUpdater(private val activity: NewsListAct) : Function1<List<NewsListBean.DataDTO.ResultsDTO>?, Unit> {
    /**
     * Replaces activity.messages with the rows of v. Null and empty both show the empty layout.
     */
    override fun invoke(v: List<NewsListBean.DataDTO.ResultsDTO>?) {
        activity.messages.clear()
        if (v.isNullOrEmpty()) {
            activity.viewBinding.emptyGroup.visibility = View.VISIBLE
        } else {
            activity.messages.addAll(v.map(activity::toMessageBean))
            activity.viewBinding.emptyGroup.visibility = View.GONE
        }
        (activity.viewBinding.recyclerView.adapter)?.notifyDataSetChanged()

    }

}
