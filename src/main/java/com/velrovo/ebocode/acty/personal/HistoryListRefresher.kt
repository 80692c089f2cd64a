package com.velrovo.ebocode.acty.personal

import android.view.View
import com.velrovo.ebocode.databinding.ActivityHistorylistBinding

/**
 * Refresh callback for the history list; the Int argument is ignored.
 */
class HistoryListRefresher(private val act: HistoryListAct) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        val name = HistoryListAct.defaultValue
        // A null or empty list shows the empty view; otherwise it is hidden.
        if (act.getViewModel4().historyList.isNullOrEmpty()) {
            (act.viewBinding as ActivityHistorylistBinding).emptyView.visibility = View.VISIBLE
        } else {
            (act.viewBinding as ActivityHistorylistBinding).emptyView.visibility = View.GONE
        }
        (act.viewBinding as ActivityHistorylistBinding).recyclerView.adapter?.notifyDataSetChanged()
        (act.viewBinding as ActivityHistorylistBinding).refreshLayout.isRefreshing = false
    }
}
