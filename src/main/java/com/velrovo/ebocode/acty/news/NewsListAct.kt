package com.velrovo.ebocode.acty.news

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.NewsListBean
import com.velrovo.ebocode.databinding.ActivityMessageItem01Binding
import com.velrovo.ebocode.databinding.ActivityMessageItem02Binding
import com.velrovo.ebocode.databinding.ActivityMessageItem03Binding
import com.velrovo.ebocode.databinding.ActivityNewsListBinding
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.google.gson.JsonObject
import org.xutils.http.RequestParams
import app.util2.JsonFieldUtils
import app.util2.JsonUtils

/**
 * Lists messages from NewsModel and marks them viewed on the server as the user scrolls past them.
 */
class NewsListAct : EboBaseActivity<ActivityNewsListBinding>() {
    val newsViewModel by viewModels<NewsModel>()

    /**
     * Adapter binding and getItemViewType index this list directly, so it is refilled in place
     * rather than replaced.
     */
    @JvmField val messages: ArrayList<MessageBean> = ArrayList()

    override fun initViews() {
        mViewBinding.backIv.setOnClickListener {
            finish()
        }

        // Loading more, by the refresh layout or by reaching the bottom, requests the next page.
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            newsViewModel.loadNextPage()
        }

        // Each emission replaces the whole list, so whatever the model posts is exactly what is
        // shown.
        newsViewModel.messageListLiveData.observe(this) {
            messages.clear()
            messages.addAll(it.orEmpty().map(::toMessageBean))
            mViewBinding.recyclerView.adapter?.notifyDataSetChanged()

            // Ends the load-more state on every update, also when the list came back unchanged.
            mViewBinding.refreshLayout.finishLoadMore()
        }

        val layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.layoutManager = layoutManager
        mViewBinding.recyclerView.adapter = MyAdapter()
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            private val activity = this@NewsListAct
            private var scrollState = -1
            // Stays -1 until onScrolled runs, which makes the idle handler below skip marking.
            private var lastVisiblePosition = -1


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                val childCount: Int = layoutManager.childCount
                val itemCount: Int = layoutManager.itemCount
                // Paging and marking happen only once scrolling settles, not on every scroll
                // frame.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滑动到底
                    if (childCount > 0 && lastVisiblePosition >= itemCount - 1) {
                        // childCount > 0 keeps an empty list from paging. Positions are
                        // zero-based, so with 20 items the bottom is position 19.
                        activity.newsViewModel.loadNextPage()
                    }

                    val position = lastVisiblePosition

                    if (position == -1 || position < 0) {
                        return
                    }

                    // mark the unread messages above the last visible one as read
                    val list = messages.subList(0, position).filter{!it.is_view}

                    // subList's end is exclusive, so position 5 covers indices 0–4 only.
                    val ids = list.map { it.message_id }

                    // No request is sent when every passed message is already viewed.
                    if (ids.isNotEmpty()){
                        val callback1 = SetViewedTask(ArrayList(list), activity, DEFAULT_INDEX)
                        val callback2 = SetReadViewCallback2(callback1)
                        val url = ServerApi.buildUrl("/api/v1/pushs/","message_history/view_mulitple/")
                        RequestParams(url).apply {
                            // All ids go as one int array under "message_ids" in a single POST,
                            // not one request per message.
                            addParameter("message_ids", ids.toIntArray())
                        }.also { ServerApi.post(it, callback2) }
                    }
                }
            }
        })
    }

    /** The model holds the server rows; this screen shows them as MessageBean. */
    fun toMessageBean(row: NewsListBean.DataDTO.ResultsDTO) = MessageBean().apply {
        title = row.title
        content = row.content
        is_view = row.isIs_view
        create_timestamp = row.create_timestamp
        message_id = row.message_id
        category = row.category
        share_robot_status = row.share_robot_status
        extra = JsonUtils.toJson(row.extra)
    }

    override fun createViewBinding() = ActivityNewsListBinding.inflate(layoutInflater)

    inner class MyAdapter :BaseRecycleViewAdapter<ViewBinding, MessageBean>(this@NewsListAct,messages){
        override fun createItemBinding(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewType: Int
        ): ViewBinding {
            // Category 2 maps to the 03 layout and 3 to the 02 layout. The casts in bindHolder
            // depend on this pairing, so change both together.
            return when (viewType) {
                1 -> ActivityMessageItem01Binding.inflate(layoutInflater, parent, false)
                2 -> ActivityMessageItem03Binding.inflate(layoutInflater, parent, false)
                3 -> ActivityMessageItem02Binding.inflate(layoutInflater, parent, false)
                else -> ActivityMessageItem01Binding.inflate(layoutInflater, parent, false)
            }
        }

        override fun bindHolder(itemView: ViewBinding, holder: MyViewHolder<ViewBinding>) {
            val message = messages[holder.adapterPosition]

            itemView.root.setOnClickListener(NewsItemClickListener(itemView.root, message, this@MyAdapter,holder,this@NewsListAct, 0))
            itemView.root.setOnLongClickListener(RemoveMessageLongClickListener(this@MyAdapter,message,holder, 0))

            // The branches must mirror createItemBinding: any category other than 2 or 3 gets the
            // 01 layout, so the casts in 1 and else hold.
            when (message.category) {
                1 -> {
                    itemView as ActivityMessageItem01Binding
                    itemView.titleTv.text = message.title
                    itemView.tipsView.visibility = if(message.is_view) View.GONE else View.VISIBLE
                    // create_timestamp comes in epoch seconds.
                    itemView.createTimeTv.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", message.create_timestamp*1000)

                    // Posted so lineCount reflects the laid-out TextView; before layout it reads 0
                    // and nothing would be trimmed.
                    itemView.contentTv.post {
                        itemView.contentTv.text = message.content
                        var canExpand = false
                        val maxLines = 2
                        // Drops one character at a time until the text fits in two lines. For
                        // example, 120 characters that fit as 80 take 40 rounds.
                        while (itemView.contentTv.lineCount > maxLines) {
                            itemView.contentTv.text = itemView.contentTv.text.substring(0, itemView.contentTv.text.length - 1)
                            canExpand = true
                        }

                        // Text that already fits in two lines is shown whole.
                        if (!canExpand) {
                            return@post
                        }

                        // An expanded item shows the full text even though it was measured as
                        // overflowing.
                        if (message.isExpand) {
                            itemView.contentTv.text = message.content
                            return@post
                        }

                        if(!message.isExpand){
                            val text = itemView.contentTv.text.toString()
                            // Removes five more characters from the fitted text, so 80 fitted
                            // characters display as 75.
                            itemView.contentTv.text = itemView.contentTv.text.substring(0, itemView.contentTv.text.length - text.substring(text.length - 5, text.length).length)
                        }
                    }
                }

                2 -> {
                    itemView as ActivityMessageItem03Binding
                    // extra must be JSON holding a from_user_info object with a string username,
                    // or binding this row throws.
                    val extra_value = JsonUtils.fromJson(JsonObject::class.java, message.extra) as JsonObject
                    val from_user_info = extra_value.get("from_user_info").asJsonObject
                    val from_user_info_username = from_user_info.get("username").asString
                    val from_user_info_nickname = JsonFieldUtils.validate(from_user_info.get("nickname"))
                    itemView.titleTv.text = message.title
                    itemView.contentTv.text = message.content
                    itemView.tipsView.visibility = if(message.is_view) View.GONE else View.VISIBLE
                    itemView.createTimeTv.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", message.create_timestamp*1000)
                }

                3 -> {
                    itemView as ActivityMessageItem02Binding
                    // Same requirement as category 2: extra needs from_user_info with a string
                    // username.
                    val extra_value = JsonUtils.fromJson(JsonObject::class.java, message.extra) as JsonObject
                    val from_user_info = extra_value.get("from_user_info").asJsonObject
                    val from_user_info_username = from_user_info.get("username").asString
                    val from_user_info_nickname = JsonFieldUtils.validate(from_user_info.get("nickname"))
                    itemView.titleTv.text =  message.title
                    itemView.contentTv.text =  message.content
                    itemView.tipsView.visibility = if(message.is_view) View.GONE else View.VISIBLE
                    itemView.createTimeTv.text =  DateFormat.format("yyyy-MM-dd HH:mm:ss", message.create_timestamp*1000)
                }

                else -> {
                    itemView as ActivityMessageItem01Binding
                    itemView.titleTv.text = message.title
                    itemView.tipsView.visibility = if(message.is_view) View.GONE else View.VISIBLE
                    itemView.createTimeTv.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", message.create_timestamp*1000)
                    itemView.contentTv.text = message.content
                }
            }
        }

        // Category doubles as view type, so rows are recycled only between messages of the same
        // category.
        override fun getItemViewType(position: Int): Int {
            return messages[position].category
        }
    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
