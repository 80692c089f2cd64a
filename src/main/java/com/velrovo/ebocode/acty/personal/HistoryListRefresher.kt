/*
 * Reacts to an Int? update by ignoring its value: it shows the empty placeholder when feedbackList
 * is null or empty and hides it otherwise, redraws the whole adapter, and stops the swipe-refresh
 * spinner.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import com.velrovo.ebocode.databinding.ActivityHistorylistBinding

class HistoryListRefresher(private val act: HistoryListAct) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        if (act.viewModel4.feedbackList.isNullOrEmpty()) {
            (act.viewBinding as ActivityHistorylistBinding).emptyGroup.visibility = View.VISIBLE
        } else {
            (act.viewBinding as ActivityHistorylistBinding).emptyGroup.visibility = View.GONE
        }
        (act.viewBinding as ActivityHistorylistBinding).membersRecyclerView.adapter?.notifyDataSetChanged()
        (act.viewBinding as ActivityHistorylistBinding).swipeRefreshLayout.isRefreshing = false
    }
}
