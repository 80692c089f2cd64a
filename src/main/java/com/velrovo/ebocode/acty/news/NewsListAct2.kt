/*
 * Shows the messages of one notification category in a paged, pull-to-refresh list. The category
 * comes from the serialized objData extra on the launching intent. initViews wires the views and
 * registers the message observer before it asks viewModel5 for the first load, so the result
 * always has an observer waiting. dataList is the shared backing list: the observer's callback
 * fills it and MyAdapter reads it by adapter position. When scrolling stops at the end of the
 * list, the view model is asked for the next page.
 */
package com.velrovo.ebocode.acty.news

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.inputmethod.MultiRoleCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.listener.ActionClickListener2
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.NewsListBean
import com.velrovo.ebocode.bean.NewsListMainBean
import com.velrovo.ebocode.databinding.ActivityMessageItem01Binding
import com.velrovo.ebocode.databinding.ActivityMessageItem03Binding
import com.velrovo.ebocode.databinding.ActivityNewsListBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

class NewsListAct2 : EboBaseActivity<ActivityNewsListBinding>(){

    companion object{
        const val PAGE_START = 0
    }

    val viewModel5: NewsModel by viewModels()
    /**
     * Exposed as a plain field so the callback and listeners given this activity can change it;
     * MyAdapter indexes it directly, so every change has to be followed by an adapter
     * notification.
     */
    @JvmField val dataList = ArrayList<NewsListBean.DataDTO.ResultsDTO>()

    override fun initViews() {

        mViewBinding.backIv.setOnClickListener(ActionClickListener2(9, mViewBinding.backIv, this))
        mViewBinding.refreshLayout.setOnRefreshListener(MultiRoleCallback(7, this))
        val manager = LinearLayoutManager(this)
        mViewBinding.recyclerView.layoutManager = manager
        mViewBinding.recyclerView.adapter = MyAdapter()

        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Both start at -1, so while the list holds items the end-of-list check fails until
            // onScrolled has recorded a real position.
            private var scrollState = -1
            private var lastVisiblePosition = -1

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                val layoutManager = manager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                //..加载更多
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 1) {
                    viewModel5.loadNextPage()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Updated on every scroll step, so the idle check above sees where scrolling
                // ended.
                lastVisiblePosition = manager.findLastVisibleItemPosition()
            }
        })

        // Fills dataList (or shows the empty view) and reports unviewed messages as read.
        viewModel5.messageListLiveData.observe(this@NewsListAct2, ResultObserver(26, NewsListUpdateCallback(this)))

        // These are three independent checks; a type that matches none of them keeps the title
        // text from the layout.
        if(objData.type.equals("alarm_detection")){
            mViewBinding.titleTypeTv.text = getString(R.string.txt_detection_warning)
        }
        if(objData.type.equals("device")){
            mViewBinding.titleTypeTv.text = getString(R.string.txt_about_device)
        }
        if(objData.type.equals("share_friend")){
            mViewBinding.titleTypeTv.text = getString(R.string.txt_friends_share)
        }

        // The same type string picks the title above and the list that is loaded.
        val type = objData.type
        viewModel5.loadMessageList(type)


    }

    /**
     * Read from the intent on every access; the extra must be present and be a
     * NewsListMainBean.DataDTO, or the cast throws.
     */
    val objData: NewsListMainBean.DataDTO
        get() = intent.getSerializableExtra("objData") as NewsListMainBean.DataDTO

    override fun createViewBinding(): ActivityNewsListBinding {
        return ActivityNewsListBinding.inflate(layoutInflater)
    }

    inner class MyAdapter : BaseRecycleViewAdapter<ViewBinding, NewsListBean.DataDTO.ResultsDTO>(this@NewsListAct2,dataList) {

        override fun bindHolder(itemBinding: ViewBinding, holder: MyViewHolder<ViewBinding>) {

            // The holder's current adapter position indexes dataList, so the list and the
            // adapter's item count must stay in step.
            val dataDTO2 = dataList[holder.adapterPosition]

            // New listeners are made on every bind and capture this row's item and holder, so a
            // recycled view acts on the item it now shows.
            itemBinding.root.setOnClickListener(NewsItemClickListener(itemBinding.root, dataDTO2, this, holder, this@NewsListAct2, 1))
            itemBinding.root.setOnLongClickListener(RemoveMessageLongClickListener(this, dataDTO2, holder, 1))

            // Category 2 always arrives with an ActivityMessageItem03Binding, because
            // getItemViewType returns the category and createItemBinding inflates that layout for
            // view type 2; every other category gets ActivityMessageItem01Binding, so the casts
            // match.
            if(dataDTO2.category == 2){
                val binding = itemBinding as ActivityMessageItem03Binding
                binding.titleTv.text = dataDTO2.title
                binding.contentTv.text = dataDTO2.content
                // The dot stays visible until the item is marked as viewed.
                binding.tipsView.visibility = if(dataDTO2.isIs_view) View.GONE else View.VISIBLE
                // create_timestamp is in seconds and DateFormat expects milliseconds, so 1,000
                // seconds becomes 1,000,000 ms.
                val timestamp = DateFormat.format("yyyy-MM-dd HH:mm:ss", dataDTO2.create_timestamp*1000)
                binding.createTimeTv.text = timestamp
                val shareState = dataDTO2.share_robot_status
                val line = binding.line1
                val actionTv = binding.actionTv
                val rightArrowIv = binding.rightArrowIv
                // Only share status 11 shows the divider, action text and arrow; every other value
                // hides all three, which also clears them on a view recycled from a status-11 row.
                if(shareState == 11){
                    line.visibility = View.VISIBLE
                    actionTv.visibility = View.VISIBLE
                    rightArrowIv.visibility = View.VISIBLE
                }else{
                    line.visibility = View.GONE
                    actionTv.visibility = View.GONE
                    rightArrowIv.visibility = View.GONE
                }
            }else{
                val binding = itemBinding as ActivityMessageItem01Binding
                binding.titleTv.text = dataDTO2.title
                binding.tipsView.visibility = if(dataDTO2.isIs_view) View.GONE else View.VISIBLE
                val timestamp = DateFormat.format("yyyy-MM-dd HH:mm:ss", dataDTO2.create_timestamp*1000)
                binding.createTimeTv.text = timestamp
                binding.contentTv.text = dataDTO2.content
            }

        }

        override fun getItemViewType(position: Int): Int {
            val dataDTO = dataList[position]
            return dataDTO.category
        }

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ViewBinding {
            return if(viewType == 2){
                ActivityMessageItem03Binding.inflate(inflater, parent,false)
            }else{
                ActivityMessageItem01Binding.inflate(inflater, parent,false)
            }
        }

    }

}
