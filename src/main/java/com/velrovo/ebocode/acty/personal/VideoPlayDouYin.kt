/*
 * Full-screen pager of videos that plays one item at a time. It takes a list, a start position, a
 * page number and a more-data flag from the intent, and copies them into the view model. A
 * RecyclerView with PagerSnapHelper shows one video per page, and DouYinScrollListener updates
 * position and loads further pages. The adapter plays only the row whose index equals position and
 * resets every other row it has bound. onPause and onResume pause and restart whichever row is
 * current.
 */
package com.velrovo.ebocode.acty.personal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.velrovo.ebocode.acty.settings.VideoListViewModel
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.VideoListBean
import com.velrovo.ebocode.databinding.ActivityVideoplaydouyinBinding
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import kotlin.jvm.internal.Ref


class VideoPlayDouYin : EboBaseActivity<ActivityVideoplaydouyinBinding>() {
    /**
     * hasData and pageNum follow the view model's LiveData observers. position is the index of the
     * row that plays.
     */
    var hasData = false
    var position = 0
    var pageNum = 1
    var scrolling = false
    /**
     * Holds every binding handed to bindItem with the index it was last bound to. RecyclerView
     * reuses bindings, so a key's value changes as rows are recycled.
     */
    private val bindingPositions=HashMap<VideoviewdouyinItemBinding, Int>()
    val videoList = mutableListOf<VideoListBean.DataDTO>()

    /**
     * This is the binding of the row that plays, and it is the row that onPause and onResume act
     * on.
     */
    private var currentBinding: VideoviewdouyinItemBinding? = null

    val kind by lazy(VideoKindProvider(this))
    val viewModel by viewModels<VideoListViewModel>()

    /**
     * onResume passes this value to VideoView.seekTo as milliseconds after truncating it to an
     * Int.
     */
    var seekPosition = 0f
    override fun initViews() {
        // The extra must be present, because a null value fails this non-null cast.
        val listData = intent.getSerializableExtra("listData") as MutableList<VideoListBean.DataDTO>
        videoList.clear()
        videoList.addAll(listData)
        // The adapter reads videoList, and the view model receives its own copy of the same items.
        viewModel.douyinVideoList.clear()
        viewModel.douyinVideoList.addAll(listData)

        position = intent.getIntExtra("position",0)
        pageNum = intent.getIntExtra("pageNum",1)
        hasData = intent.getBooleanExtra("hasData",false)

        // postValue delivers on the main thread later. The observers below then write the same
        // values back into pageNum and hasData.
        viewModel.douyinPageLiveData.postValue(pageNum)
        viewModel.douyinHasMoreLiveData.postValue(hasData)

        mViewBinding.backIv.setOnClickListener {
            finish()
        }

        // Refresh loads nothing. It only hides the spinner after 1000 ms.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            mViewBinding.swipeRefreshLayout.postDelayed({
                mViewBinding.swipeRefreshLayout.isRefreshing=false
            },1000)
        }

        // 设置 RecyclerView 的 LayoutManager
        val layoutManager = AutoMeasureLinearLayoutManager(this)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mViewBinding.membersRecyclerView)
        mViewBinding.membersRecyclerView.layoutManager = layoutManager
        mViewBinding.membersRecyclerView.adapter = MyAdapter()
        mViewBinding.membersRecyclerView.addOnScrollListener(DouYinScrollListener(layoutManager, this, snapHelper))

        mViewBinding.membersRecyclerView.adapter?.notifyDataSetChanged()
        // Opens the pager on the item chosen by the caller.
        mViewBinding.membersRecyclerView.scrollToPosition(position)
        viewModel.douyinPageLiveData.observe(this) {
            pageNum=it
        }
        viewModel.douyinHasMoreLiveData.observe(this) {
            hasData=it
        }
    }

    override fun createViewBinding() =
        ActivityVideoplaydouyinBinding.bind(layoutInflater.inflate(R.layout.activity_videoplaydouyin, null, false))

    override fun isNeedsStatusBarPadding() = false


    inner class MyAdapter : BaseRecycleViewAdapter<VideoviewdouyinItemBinding, VideoListBean.DataDTO>(
        this@VideoPlayDouYin, videoList
    ) {

        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int) =
            VideoviewdouyinItemBinding.inflate(
                inflater,
                parent,
                false
            )

        /**
         * Plays the row only when its index equals the activity's position. In every case it then
         * resets all the other bindings it has recorded.
         */
        override fun bindItem(itemView: VideoviewdouyinItemBinding, position: Int) {
            // The item is wrapped so the same reference can be handed to VideoClickListener.
            val itemData = Ref.ObjectRef<VideoListBean.DataDTO>()
            itemData.element = videoList[position]
            val binding = itemView
            bindingPositions[binding] = position
            val videoView = itemView.mVideoView
            val clickView = itemView.clickView
            val wsingleSeekBar = itemView.wsingleSeekBar
            val loadingImg = itemView.loadingImg
            val cover=itemView.cover
            val pauseImgTemp = itemView.pauseImgTemp
            itemView.seekView.visibility = View.GONE
            if (this@VideoPlayDouYin.position == position) {
                // These holders are created afresh for each bind and shared by this row's
                // listeners, so they all see one playing, started and progress state.
                val isPlaying = Ref.BooleanRef()
                val isStart = Ref.BooleanRef()
                val currentProgress = Ref.FloatRef()
                val currentBufferParams = Ref.FloatRef()

                if (currentBinding != binding) {
                    currentBinding = binding
                }
                itemView.startTime.text = "00:00"
                itemView.endTime.text = "00:00"
                wsingleSeekBar.progressNum = 0f
                wsingleSeekBar.bufferProgressNum = 0f
                wsingleSeekBar.notifyProgressChanged()
                itemView.titleTV.text = itemData.element.title
                itemView.contentTv.text = itemData.element.description
                Glide.with(context).load(itemData.element.video_cover).into(cover)
                pauseImgTemp.visibility = View.GONE
                loadingImg.visibility = View.VISIBLE
                val videoUrl = itemData.element.video_url
                videoView.setVideoPath(videoUrl)
                videoView.setMediaController(null)

                videoView.setOnPreparedListener(VideoPreparedListener2(binding,isStart,isPlaying,this@VideoPlayDouYin,position,currentProgress,currentBufferParams))
                videoView.setOnErrorListener(VideoErrorListener(0,binding))

                videoView.setWPlayPauseListener(VideoControlListener2(binding,isPlaying))

                videoView.setOnCompletionListener(VideoCompletionListener2(isStart,isPlaying,binding))

                wsingleSeekBar.setCallBack(VideoSeekListener(binding,isPlaying))

                clickView.setOnClickListener(VideoClickListener(clickView,isStart,isPlaying,binding,this@VideoPlayDouYin,itemData))

            }

            // Suppose position 3 plays and a recycled binding is still recorded at 2. That binding
            // is stopped and shows its cover and pause icon again, and its times and seek bar
            // return to zero.
            bindingPositions.forEach{
                val binding1 = it.key
                val position1 = it.value
                // A binding is reset when it is not the current one, or when its recorded index is
                // no longer the playing position.
                if (binding1 != currentBinding||position1!=this@VideoPlayDouYin.position) {
                        binding1.mVideoView.stopPlayback()
                        binding1.wsingleSeekBar.setCallBack(null)
                        binding1.pauseImgTemp.visibility = View.VISIBLE
                        binding1.loadingImg.visibility = View.GONE
                        binding1.cover.visibility = View.VISIBLE
                        binding1.startTime.text = "00:00"
                        binding1.endTime.text = "00:00"
                        binding1.wsingleSeekBar.progressNum = 0f
                        binding1.wsingleSeekBar.bufferProgressNum = 0f
                        binding1.wsingleSeekBar.notifyProgressChanged()
                    // Text and cover are refreshed only while the recorded index still lies inside
                    // videoList.
                    if (videoList.size>position1) {
                        binding1.titleTV.text = videoList[position1].title
                        binding1.contentTv.text = videoList[position1].description
                        Glide.with(context).load(videoList[position1].video_cover).into(binding1.cover)
                    }

                }

            }


        }
    }

    override fun setupBeforeLayout()
    {
        super.setupBeforeLayout()
        // The navigation bar is hidden before layout for full-screen playback.
        hideSystemBars(WindowInsetsCompat.Type.navigationBars())
    }

    override fun onResume() {
        super.onResume()
        // Each call does nothing until a row has become current.
        currentBinding?.loadingImg?.visibility = View.VISIBLE
        currentBinding?.mVideoView?.seekTo(seekPosition.toInt())
        currentBinding?.mVideoView?.start()
    }

    override fun onPause() {
        super.onPause()
        currentBinding?.mVideoView?.pause()
    }

}
