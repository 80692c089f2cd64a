/*
 * Shows a paged list of reminders held by ReminderViewModel, with pull to refresh, load-more when
 * scrolling stops at the end, and rows that swipe open to reveal a delete button. initViews wires
 * the listeners, observes pageNum, dataChanged and hasMore, then requests page 1. The adapter
 * reads viewModel.reminders directly, so the view model fills that list before dataChanged tells
 * the screen to redraw. hasMore drives autoLoadEnabled, and dragLayout remembers the open swipe
 * row so that a drag elsewhere can close it.
 */
package com.velrovo.ebocode.device.reminder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.ReminderBean
import com.velrovo.ebocode.custom.view.ViewDragHLayout
import com.velrovo.ebocode.databinding.ActivityReminderListBinding
import com.velrovo.ebocode.databinding.ReminderListItemBinding
import com.velrovo.ebocode.device.reminder.viewModle.ReminderViewModel
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import app.adapter.listener.ActionClickListener
import com.velrovo.ebocode.custom.view.ViewDragListener
import java.util.Calendar
import java.util.Date

class ReminderListAct : EboBaseActivity<ActivityReminderListBinding>() {

    companion object {
        /**
         * Static handle to the running activity, set in initViews and cleared in onDestroy.
         */
        @JvmField var currentInstance: ReminderListAct? = null
    }

    /**
     * Gates load-more on scroll and mirrors viewModel.hasMore, so scrolling to the end stops
     * requesting pages once hasMore turns false.
     */
    var autoLoadEnabled = true
    val viewModel: ReminderViewModel by viewModels()
    /**
     * The row most recently dragged open, kept so that a drag on another row or on the list itself
     * can close it with abortDrag.
     */
    @JvmField var dragLayout : ViewDragHLayout? =null

    override fun createViewBinding(): ActivityReminderListBinding {
        return ActivityReminderListBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance, destroyed after a newer one set
        // currentInstance in its own initViews, from clearing the newer handle.
        if (currentInstance === this) currentInstance=null
    }

    override fun initViews() {
        ReminderListAct.currentInstance=this
        mViewBinding.emptyGroup.visibility = View.GONE
        // Pull to refresh reloads from the first page.
        val refreshHandler = ReminderListRefreshHandler(this)
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getReminderList(1) { refreshHandler(it) }
        }
        mViewBinding.backIv.setOnClickListener({
            finish()
        })
        // Adds a new reminder (editIndex -1).
        mViewBinding.addIv.setOnClickListener(ReminderListClickListener(mViewBinding.addIv, this, 1))
        // Kept in a local so the scroll listener can query visible positions and counts.
        val layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.layoutManager = layoutManager
        mViewBinding.recyclerView.adapter = MyAdapter()
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Updated in onScrolled so onScrollStateChanged knows where the list came to rest, and
            // stays -1 until the first scroll.
            private var lastVisiblePosition = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load more once scrolling stops at the last item
                if (autoLoadEnabled) {
                    val totalItemCount = layoutManager.itemCount
                    val itemCount = layoutManager.childCount
                    // Example: with 20 items, coming to rest with position 19 visible passes 19 >=
                    // 19, and childCount > 0 skips the check when no rows are laid out.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && itemCount > 0 && lastVisiblePosition >= totalItemCount - 1) {
                        // The page to load comes from viewModel.pageNum, which this class never
                        // sets itself, and a null value skips the request.
                        val currentPage = viewModel.pageNum.value
                        if (currentPage != null) {
                            viewModel.getReminderList(currentPage, {})
                        }
                    }
                }
                // Any drag of the list closes the swipe row that is open.
                if(RecyclerView.SCROLL_STATE_DRAGGING==newState){
                    dragLayout?.abortDrag()
                }
            }
        })
        // A pageNum of 1 is taken as the end of a refresh, so the spinner is stopped.
        viewModel.pageNum.observe(this) { it ->
            if (it == 1) {
                mViewBinding.swipeRefreshLayout.isRefreshing = false
            }
        }
        viewModel.dataChanged.observe(this) { changed ->
            if (changed) {
                // The adapter is notified only when the list has items, and an empty list just
                // hides the RecyclerView behind emptyGroup.
                if (viewModel.reminders.isEmpty()) {
                    mViewBinding.recyclerView.visibility = View.GONE
                    mViewBinding.emptyGroup.visibility = View.VISIBLE
                } else {
                    mViewBinding.recyclerView.visibility = View.VISIBLE
                    mViewBinding.emptyGroup.visibility = View.GONE
                    mViewBinding.recyclerView.adapter!!.notifyDataSetChanged()
                }
            }
        }
        // When hasMore is false, load-more on scroll stops, but pull to refresh still requests
        // page 1.
        viewModel.hasMore.observe(this) { has ->
            autoLoadEnabled=has
        }
        // First load of page 1, with a callback that does nothing.
        viewModel.getReminderList(1,{})
    }

    /**
     * The base adapter gets the same viewModel.reminders list that bindHolder reads, so rows
     * follow whatever the view model puts there.
     */
    inner class MyAdapter :
        BaseRecycleViewAdapter<ReminderListItemBinding, ReminderBean.DataDTO.ResultsDTO>(
            this@ReminderListAct,
            viewModel.reminders
        ) {
        override fun bindHolder(
            itemView: ReminderListItemBinding,
            holder: MyViewHolder<ReminderListItemBinding>,
        ) {
            val bean = viewModel.reminders.get(holder.adapterPosition)
            // A tap edits the reminder unless the row is swiped open (ReminderItemClickListener 0).
            itemView.itemLayout2.setOnClickListener(
                ReminderItemClickListener(itemView.itemLayout2, itemView, this@ReminderListAct, holder, 0)
            )
            // Holders are recycled, so any swipe offset left from the row bound to this view
            // before is cleared here.
            itemView.viewDragHLayout.resetState()
            itemView.viewDragHLayout.mOpenListener = object : ViewDragListener {
                override fun onDragStart(dragLayout: ViewDragHLayout) {
                    // This keeps a single row open: starting a drag on a different row aborts the
                    // remembered one first.
                    this@ReminderListAct.dragLayout?.takeIf { it !== dragLayout }?.abortDrag()
                    this@ReminderListAct.dragLayout = dragLayout
                }

                override fun onDragEnd(dragLayout: ViewDragHLayout) {
                }
            }
            itemView.deleteIv.setOnClickListener(ActionClickListener(itemView.deleteIv, this@ReminderListAct, 15, holder))

            val title = bean.title
            itemView.titleTv.text = title
            // The times are multiplied by 1000, so they are read as seconds since the epoch and
            // turned into milliseconds for Date.
            val startTimeMillis: Long = bean.start_time * 1000L
            val endTimeMillis: Long = bean.end_time * 1000L

            // Calendar.getInstance uses the device's default time zone, so the times shown are
            // local.
            val startCalendar = Calendar.getInstance()
            startCalendar.setTime(Date(startTimeMillis))

            val yearStart = startCalendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, hence the +1.
            val monthOfYearStart = startCalendar.get(Calendar.MONTH) + 1
            val dayOfMonthStart = startCalendar.get(Calendar.DAY_OF_MONTH)
            val hourOfDayStart = startCalendar.get(Calendar.HOUR_OF_DAY)
            val minuteOfHourStart = startCalendar.get(Calendar.MINUTE)

            val endCalendar = Calendar.getInstance()
            endCalendar.setTime(Date(endTimeMillis))

            // Only the end hour and minute are read, so an end on a later day still shows just its
            // time.
            val hourOfDayEnd = endCalendar.get(Calendar.HOUR_OF_DAY)
            val minuteOfHourEnd = endCalendar.get(Calendar.MINUTE)
            val sMonthOfYearStart = "%02d".format(monthOfYearStart)
            val sDayOfMonthStart = "%02d".format(dayOfMonthStart)
            val sHourOfDayStart = "%02d".format(hourOfDayStart)
            val sMinuteOfHourStart = "%02d".format(minuteOfHourStart)
            val sHourOfDayEnd = "%02d".format(hourOfDayEnd)
            val sMinuteOfHourEnd = "%02d".format(minuteOfHourEnd)

            // The text is year.MM.dd, then four spaces, then HH:mm-HH:mm. For example, a start at
            // 9:05 and an end at 10:30 give 09:05-10:30 after the date.
            val s =
                "${yearStart}.${sMonthOfYearStart}.${sDayOfMonthStart}    ${sHourOfDayStart}:${sMinuteOfHourStart}-${sHourOfDayEnd}:${sMinuteOfHourEnd}"
            itemView.listDate.text = s
            itemView.contentTv.text = bean.body

            // Both spacers are hidden first because recycled views keep the previous row's
            // visibility, and then the top one shows only on the first row and the bottom one only
            // on the last.
            itemView.topTempView.visibility = View.GONE
            itemView.bottomTempView.visibility = View.GONE
            if (holder.adapterPosition == 0) {
                itemView.topTempView.visibility = View.VISIBLE
            }
            if (holder.adapterPosition == viewModel.reminders.size - 1) {
                itemView.bottomTempView.visibility = View.VISIBLE
            }
        }

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
        ): ReminderListItemBinding {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            return ReminderListItemBinding.inflate(inflater, parent, false)
        }
    }
}
