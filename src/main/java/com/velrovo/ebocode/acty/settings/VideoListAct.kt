/*
 * Shows a paged list of videos of one kind, loaded through VideoListViewModel. Setup attaches the
 * view model and wires the back and refresh actions. It then installs an adapter over the view
 * model's videoList and observes the page and hasMore live data before requesting page 1. The
 * scroll listener reads hasMore, kind and the current page from this activity to ask for more, and
 * each item opens through ClickRouter with its position.
 */
package com.velrovo.ebocode.acty.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.inputmethod.MultiRoleCallback
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrovo.ebocode.acty.personal.ClickRouter
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.VideoListBean
import com.velrovo.ebocode.databinding.ActivityVideolistBinding
import com.velrovo.ebocode.databinding.VideolistItemBinding
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import app.adapter.listener.ActionClickListener2

class VideoListAct : EboBaseActivity<ActivityVideolistBinding>() {

    /**
     * Read by VideoListScrollListener; while this is false, reaching the end of the list requests
     * nothing. It starts false.
     */
    var hasMore = false

    val viewModel by viewModels<VideoListViewModel>()

    /**
     * Worked out once on first use, then reused for every page request, including those made by
     * the scroll listener.
     */
    val kind: String by lazy {
        VideoKindProvider(this).invoke()
    }

    override fun createViewBinding() = ActivityVideolistBinding.inflate(layoutInflater)


    override fun initViews() {
        viewModel.attach(this)
        mViewBinding.backIv.setOnClickListener(ActionClickListener2(17, mViewBinding.backIv, this))
        mViewBinding.emptyGroup.visibility = View.GONE // 默认隐藏空数据提示
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(MultiRoleCallback(11, this))
        val linearLayoutManager = VideoListLayoutManager(this)
        mViewBinding.membersRecyclerView.layoutManager = linearLayoutManager
        mViewBinding.membersRecyclerView.adapter = MyAdapter()
        mViewBinding.membersRecyclerView.addOnScrollListener(VideoListScrollListener(linearLayoutManager, this))
        viewModel.pageLiveData.observe(this, ResultObserver(13, VideoListRefreshAction(this)))
        viewModel.hasMoreLiveData.observe(this, ResultObserver(14, VideoListLoadingSetter(this)))
        // The first load asks for page 1; later loads use the page number held in pageLiveData.
        viewModel.getVideoDataList(1, kind, VideoListStopRefreshAction(this))
    }

    inner class MyAdapter :
        BaseRecycleViewAdapter<VideolistItemBinding, VideoListBean.DataDTO>(this@VideoListAct, viewModel.videoList) {
        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int) =
            VideolistItemBinding.inflate(inflater, parent, false)

        override fun bindItem(itemView: VideolistItemBinding, position: Int) {
            val act = this@VideoListAct
            val bean = viewModel.videoList[position]
            itemView.title.text = bean.title
            itemView.content.text = bean.description
            Glide.with(act).load(bean.video_cover).into(itemView.cover)

            // Only the first item gets a top margin of 40 and only the last a bottom margin of
            // 100; every other item gets 0, which resets recycled views. In a 3-item list,
            // position 0 gets top 40, position 2 gets bottom 100 and position 1 gets neither. A
            // single item gets both.
            val headMargin = if (position == 0) 40 else 0
            val bottomMargin = if (position == viewModel.videoList.size - 1) 100 else 0
            // The params are edited in place and assigned back so the view lays itself out again;
            // the cast throws if the root's params are another type.
            itemView.root.layoutParams = itemView.root.layoutParams.also {
                it as RecyclerView.LayoutParams
                it.topMargin = headMargin
                it.bottomMargin = bottomMargin
            }
            itemView.root.setOnClickListener(ClickRouter(act, position, 1))
        }
    }
}
