/*
 * Shows the user's feedback history as a paged list that loads more rows when scrolled to the end.
 * The list rows live in the view model's feedbackList, and the adapter reads that list directly.
 * pageNumber holds the next page to fetch. Opening the screen loads page 1, pull-to-refresh
 * reloads page 1, and reaching the bottom while idle requests the current pageNumber.
 * requestedPage stops the same page from being sent twice, and hasMore switches end-of-list
 * loading on or off.
 */
package com.velrovo.ebocode.acty.personal

import android.text.format.DateFormat
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.FeedBackBean
import com.velrovo.ebocode.databinding.ActivityHistorylistBinding
import com.velrovo.ebocode.databinding.HistorylistItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import ebo.app.DeviceModels

class HistoryListAct : EboBaseActivity<ActivityHistorylistBinding>() {
    /**
     * Mirrors the view model's hasMore; while false, reaching the end of the list starts no
     * request.
     */
    var scrollLoadEnabled = true
    /**
     * Page whose load is in flight. It is set before the request and cleared when pageNumber emits
     * or the request fails.
     */
    private var requestedPage: Int? = null
    val viewModel4: HistoryListViewModel by viewModels<HistoryListViewModel>()

    companion object {
        @JvmField
        val defaultValue = 0
    }

    override fun createViewBinding(): ActivityHistorylistBinding {
        return ActivityHistorylistBinding.inflate(this.layoutInflater)
    }

    override fun initViews() {
        viewModel4.attach(this)
        mViewBinding.backIv.debounceClick() {
            finish()
        }
        mViewBinding.emptyGroup.visibility = View.GONE

        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            // Restarts at page 1. The lambda runs only when the load fails (code 1 or 2), so here
            // it only stops the spinner on failure.
            viewModel4.getFeedbackList(1) { mViewBinding.swipeRefreshLayout.isRefreshing = false }
        }

//        线性布局创建对象
        val linearLayoutManager = object : LinearLayoutManager(this@HistoryListAct) {
            override fun isAutoMeasureEnabled(): Boolean {
                return true
            }
        }
        //通过布局管理器将RecyclerView平铺开来
        mViewBinding.membersRecyclerView.layoutManager = linearLayoutManager
        mViewBinding.membersRecyclerView.adapter = MyAdapter()
        mViewBinding.membersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastVisiblePosition = RecyclerView.NO_POSITION
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Tracked during scrolling because onScrollStateChanged does not report positions.
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!scrollLoadEnabled) {
                    return
                }
                val visibleItemCount: Int = linearLayoutManager.childCount
                val totalItemCount: Int = linearLayoutManager.itemCount

                //newState==RecyclerView.SCROLL_STATE_IDLE 表示滚动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 1) {
                    val page = viewModel4.pageNumber.value
                    page?.run {
                        // Repeated idle events at the bottom while, say, page 3 is still loading
                        // return here instead of sending page 3 again.
                        if (this == requestedPage) return@run
                        requestedPage = this
                        // A failed request clears the guard, so scrolling to the end retries it.
                        viewModel4.getFeedbackList(this) { requestedPage = null }
                    }
                }
            }
        })

        viewModel4.pageNumber.observe(this, ResultObserver {page: Int ->
            requestedPage = null
            // Runs only when pageNumber is above 2, i.e. after an appended page. The scroll is
            // posted, so it happens after the refresher observer below has handled the same
            // emission.
            page.takeIf { it > 2 }?.run {
                mViewBinding.membersRecyclerView.post {
                    mViewBinding.membersRecyclerView.scrollToPosition(viewModel4.feedbackList.size -  10)
                }
            }
        })
        // Each applied page advances pageNumber: refresh the rows, the empty view and the
        // pull-to-refresh state.
        viewModel4.pageNumber.observe(this, ResultObserver(HistoryListRefresher(this)))
        viewModel4.hasMore.observe(this, ResultObserver {hasMore: Boolean ->
            scrollLoadEnabled = hasMore
        })
        // First load on open; a failure is passed to NoOpIntConsumerThree.
        viewModel4.getFeedbackList(1, NoOpIntConsumerThree)
    }

    /**
     * Shares the view model's list instance, so rows change only when the view model mutates that
     * list.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<HistorylistItemBinding, FeedBackBean.DataDTO.ResultsDTO>(this@HistoryListAct, viewModel4.feedbackList) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): HistorylistItemBinding {
            return HistorylistItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(itemView: HistorylistItemBinding, index: Int) {
            val obj = viewModel4.feedbackList[index]
            var typeString = ""
            val category = obj.category
            // Categories 1, 2 and 3 map to labels; any other value leaves the type text empty.
            if (category == 1) {
                typeString = getString(R.string.txt_device)
            } else if (category == 2) {
                typeString = getString(R.string.txt_app)
            } else if (category == 3) {
                typeString = getString(R.string.txt_others)
            }
            itemView.reason.text = obj.content
            itemView.typeName.text = typeString
            //空处理
            if (obj.category == 1) {
                // Only device feedback (category 1) shows a device name: the alias if DeviceModels
                // knows one, otherwise the raw machine_version.
                val aliasName = DeviceModels.getAliasName(obj.machine_version)
                itemView.deviceName.text = if (aliasName != null) aliasName else obj.machine_version
            } else {
                itemView.deviceName.text = ""
            }
            val time = DateFormat.format("yyyy-MM-dd HH:mm:ss", obj.created.time)
            itemView.addtime.text = time
            // First row gets a 40 px top margin and last row a 100 px bottom margin; a one-row
            // list gets both. Others are reset to 0 because row views are recycled.
            val topPadding: Int = if (index == 0) 40 else 0
            val bottomPadding = if (index == viewModel4.feedbackList.size - 1) 100 else 0

            itemView.root.layoutParams.let { layoutManager ->
                layoutManager as RecyclerView.LayoutParams
                layoutManager.bottomMargin = bottomPadding
                layoutManager.topMargin = topPadding
                // Reassigning the params makes the changed margins take effect.
                itemView.root.layoutParams = layoutManager
            }

            itemView.root.debounceClick {
                // Opens the detail screen with feedbackList[index] as its "objData" extra.
                ClickRouter(this@HistoryListAct, index, 0).onClick(itemView.root)

            }
        }

        override fun getItemCount(): Int = viewModel4.feedbackList.size

    }
}
