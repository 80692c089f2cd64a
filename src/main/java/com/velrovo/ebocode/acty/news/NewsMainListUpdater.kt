package com.velrovo.ebocode.acty.news

import android.view.View
import com.velrovo.ebocode.bean.NewsListMainBean

/**
 * 消息主列表数据更新回调，显示/隐藏空态并刷新列表。
 */

class NewsMainListUpdater(private val activity: NewsMainListAct) :Function1<  List<NewsListMainBean.DataDTO>?, Unit>{

    /**
     * Null and empty both show the empty layout. dataList is cleared first so the adapter never
     * keeps stale rows.
     */
    override fun invoke(p1: List<NewsListMainBean.DataDTO>?) {
        activity.dataList.clear()
        if (p1.isNullOrEmpty()) {
            activity.viewBinding.layoutEmpty.visibility = View.VISIBLE
        } else {
            activity.viewBinding.layoutEmpty.visibility = View.GONE
            activity.dataList.addAll(p1)
        }
        activity.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
