/*
 * Refreshes the news list screen with a newly loaded list of messages, then marks the unread ones
 * as viewed on the server. The activity's dataList is replaced, the empty placeholder is toggled
 * and the RecyclerView adapter is told to redraw. Afterwards the ids of the messages whose view
 * flag is false are posted in one request, handled by SetReadViewCallback2 around a SetViewedTask.
 */
package com.velrovo.ebocode.acty.news

import android.view.View
import com.velrovo.ebocode.bean.NewsListBean
import com.velrovo.ebocode.databinding.ActivityNewsListBinding
import com.velrovo.ebocode.https.ServerApi
import org.xutils.http.RequestParams

internal class NewsListUpdateCallback(private val activity: NewsListAct2) : (List<NewsListBean.DataDTO.ResultsDTO>?) -> Unit {
    override fun invoke(list: List<NewsListBean.DataDTO.ResultsDTO>?) {
        activity.dataList.clear()
        // A null list counts as empty, so the placeholder shows and no viewed request is sent.
        if (list.isNullOrEmpty()) {
            (activity.getViewBinding() as ActivityNewsListBinding).emptyGroup.visibility = View.VISIBLE
        } else {
            (activity.getViewBinding() as ActivityNewsListBinding).emptyGroup.visibility = View.GONE
            activity.dataList.addAll(list)
        }
        (activity.getViewBinding() as ActivityNewsListBinding).recyclerView.adapter?.notifyDataSetChanged()
        val dataList: ArrayList<NewsListBean.DataDTO.ResultsDTO> = activity.dataList
        if (dataList.isEmpty()) {
            return
        }
        // Report the messages that have not been viewed yet as read
        val unviewed: ArrayList<NewsListBean.DataDTO.ResultsDTO> = ArrayList()
        for (element in dataList) {
            if (!element.isIs_view()) {
                unviewed.add(element)
            }
        }
        // Three messages with ids 5, 6 and 7, where only 6 is already viewed, give ids [5, 7].
        val ids: IntArray = unviewed.map { it.getMessage_id() }.toIntArray()
        if (ids.isNotEmpty()) {
            val task = SetViewedTask(unviewed, activity, 1)
            val callback = SetReadViewCallback2(task)
            val url: String = ServerApi.buildUrl("/api/v1/pushs/", "message_history/view_mulitple/")
            val params: RequestParams = RequestParams(url)
            params.addParameter("message_ids", ids)
            ServerApi.post(params, callback)
        }
    }
}
