/*
 * Lists one source's security videos in a four-column grid grouped under date titles, and runs
 * selection mode and its bottom-bar actions. mediaItems holds the videos. rebuildDisplayItems
 * turns them into displayItems, the list the adapter and the sticky-header decoration both read,
 * so any change to mediaItems shows only after a rebuild. Selection lives in each item's
 * controlState. hideSelectionMode clears it, so every bottom-bar action collects its selected
 * items before leaving selection mode. The view model is shared with the activity, and results
 * from the detail screen (request 101) update the shared state and this page's list.
 */
package com.velrovo.ebocode.device.files.fragment

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velrovo.ebocode.custom.view.LoadingDialog
import com.velrovo.ebocode.databinding.DialogFilesManagerBinding
import com.velrovo.ebocode.databinding.FragmentVideoFilesBinding
import com.velrovo.ebocode.databinding.MediaFilesItemBinding
import com.velrovo.ebocode.databinding.MediaFilesItemSpaceBinding
import com.velrovo.ebocode.databinding.MediaFilesItemTitleBinding
import com.velrovo.ebocode.device.files.DeviceFilesActivity
import com.velrovo.ebocode.device.files.helper.HeadStickyDecoration
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo
import com.velrovo.ebocode.device.files.viewModel.BaseFilesViewModel
import com.velrovo.ebocode.device.files.viewModel.MedialFilesViewModel
import com.velrovo.ebocode.device.files2.MedialTuTkViewModel
import com.velrovo.ebocode.dialog.ProgressDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import kotlinx.coroutines.launch
import app.media3.MediaFilesHelper

/**
 * The security videos page of [FilesTypeFragment]: videos the robot recorded on patrol, on a
 * fixed point, on AI detection or on motion ([RobotMediaInfo.isSecurity]), for one source
 * (argument "type": 0 robot, 1 downloaded, 2 liked). [fileType] is the directory filter passed
 * to the loader (0 keeps security videos).
 */
class FilesSecurityVideosFragment(val fileType: Int = defaultFilesType) :
    BaseVBFragment<FragmentVideoFilesBinding>() {

    companion object {
        const val defaultFilesType = 0

        /** Bottom bar: likes the selected videos. */
        @JvmStatic
        fun markSelected(fragment: FilesSecurityVideosFragment) {
            // Title rows have no wrapper, so only selected video rows pass. Each item is marked as
            // processing both on itself and in MediaFilesHelper, keyed by file name, before the
            // view model call.
            val list = fragment.displayItems.filter {
                it.mediaItemWrapper?.controlState?.selected == true
            }
            list.forEach {
                val item = it.mediaItemWrapper
                if (item != null) {
                    item.controlState.processing = true
                    MediaFilesHelper.setProcessing(item.mediaItemInfo.fileName, true)
                    fragment.viewModel.markDownloaded(item)
                }
            }
            fragment.exitSelectionMode()
        }

        /** Bottom bar: downloads the selected videos that are not on the phone yet. */
        @JvmStatic
        fun deleteSelected(fragment: FilesSecurityVideosFragment) {
            // The selection is copied here, before exitSelectionMode clears the flags. The
            // progress dialog opens only when something is left and downloadItems returns true.
            val list = fragment.mediaItems.filter {
                it.controlState.selected && !it.fileState.isFinished()
            }
            fragment.exitSelectionMode()
            if (list.isNotEmpty() && fragment.viewModel.downloadItems(ArrayList(list), SecurityVideosItemAddHandler(fragment))) {
                fragment.dialog.show()
            }
        }

        /** Bottom bar: saves the selected videos to the system gallery. */
        @JvmStatic
        fun downloadSelected(fragment: FilesSecurityVideosFragment) {
            // Loading runs in the fragment's lifecycleScope and so stops with the fragment;
            // nothing is launched when no video was selected.
            val list = fragment.displayItems.filter {
                it.mediaItemWrapper?.controlState?.selected == true
            }
            fragment.exitSelectionMode()
            if (list.isNotEmpty()) {
                fragment.lifecycleScope.launch { securityVideosLoader(fragment, list) }
            }
        }
    }

    /** Shared with the activity's other pages, like [FilesPhotosFragment.viewModel]. */
    val viewModel: BaseFilesViewModel by if (DeviceFilesActivity.useTuTkViewModel) {
        // The choice is read once, when this fragment instance is created, so a later change to
        // useTuTkViewModel does not affect an existing page.
        activityViewModels<MedialTuTkViewModel>()
    } else activityViewModels<MedialFilesViewModel>()

    /** The source: 0 robot, 1 downloaded, 2 liked (-1 when absent). */
    val selectMode: Int by lazy(SecurityVideosTypeArgument(this))

    /** The rows shown: date titles and videos. The adapter holds this same list. */
    @JvmField
    val displayItems = ArrayList<MediaItemWrapperUi>()

    /**
     * The videos of this page, in the order rebuildDisplayItems groups them; rows in displayItems
     * refer to these same objects.
     */
    @JvmField
    val mediaItems = ArrayList<MediaItemWrapper>()

    val dialog: ProgressDialog by lazy(SecurityVideosDownloadDialogFactory(this))
    val customView: LoadingDialog by lazy(SecurityVideosProgressFactory(this))
    /**
     * Reading this the first time wires the bottom-bar buttons. hideSelectionMode reads it, so the
     * buttons are wired by the first hide at the latest.
     */
    val bottomSheetBinding: DialogFilesManagerBinding by lazy(SecurityBottomSheetInitializer(this))

    override fun createViewBinding(): FragmentVideoFilesBinding {
        return FragmentVideoFilesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.deselectAllTv.setOnClickListener(
            VideoFilesClickListener(viewBinding.deselectAllTv, this, 3)
        )
        viewBinding.fileTimeTabLayout.mCallBack = SecurityVideosTimeTabCallback(this)
        val adapter = MyAdapter()
        viewBinding.recyclerView.adapter = adapter
        // Four columns: a video takes one span, date titles and the end spacer the full width.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) == 0) 1 else 4
                }
            }
        }
        // The decoration gets the same list instance the adapter uses, so it sees every rebuild
        // without being added again.
        viewBinding.recyclerView.addItemDecoration(HeadStickyDecoration(requireContext(), displayItems))
        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and start again with a new view.
        viewModel.networkStatus.observe(viewLifecycleOwner, CallbackObserver(0, FtpConnectionResultCallback(this)))
        viewModel.selectedLiveData.observe(viewLifecycleOwner, CallbackObserver(1, SecurityVideosListCallback(this)))
        MediaFilesHelper.itemChangedLiveData.observe(viewLifecycleOwner, CallbackObserver(2, MediaItemUpdateHandler(this)))
        // Loading starts only once the fragment is resumed and is suspended while it is paused.
        lifecycleScope.launchWhenResumed { loadSecurityVideos() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than request 101 with RESULT_OK leaves the list untouched.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val info: RobotMediaInfo? = data?.getParcelableExtra("media_info")
            val mediaLike = data?.getBooleanExtra("media_like", false) == true
            val mediaDelete = data?.getBooleanExtra("media_delete", false) == true
            // Matching is by file name. With no match the selection is not updated, but the rows
            // are still rebuilt below.
            val item = mediaItems.find { it.mediaItemInfo.fileName == info?.fileName }
            if (item != null) {
                viewModel.updateSelection(item, mediaLike, mediaDelete)
                // A video is dropped from this page only when it left its source: deleted while
                // viewing downloads (1), or unliked while viewing likes (2). On the robot source
                // (0) the list keeps it.
                if (mediaDelete && selectMode == 1) {
                    mediaItems.remove(item)
                }
                if (!mediaLike && selectMode == 2) {
                    mediaItems.remove(item)
                }
            }
            rebuildDisplayItems()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page always ends selection mode, so the page does not come back with items
        // still marked.
        hideSelectionMode()
    }

    /** Bottom bar "delete": deletes the selected videos on the robot after a confirmation. */
    fun confirmDelete() {
        // This is the same listener code as the bottom bar's delete button, so both paths run the
        // same confirmation.
        VideoFilesClickListener(viewBinding.deselectAllTv, this, 1).onClick(viewBinding.deselectAllTv)
    }

    /** Leaves selection mode: hides select-all, slides the bottom bar away, clears the marks. */
    fun hideSelectionMode() {
        viewBinding.deselectAllTv.visibility = View.GONE
        // Slides the bottom bar down by 108dp, rounded, as on the photos page.
        bottomSheetBinding.bottomLayout.animate()
            .translationY(resources.displayMetrics.density * 108f + 0.5f)
            .setDuration(300L)
            .start()
        // Both the check marks' visibility and the selection are reset on every video, not only
        // the selected ones.
        mediaItems.forEach {
            it.controlState.show = false
            it.controlState.selected = false
        }
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        (parentFragment as? FilesTypeFragment)?.resetSelection()
    }

    fun exitSelectionMode() {
        hideSelectionMode()
    }

    /** Rebuilds the rows from [mediaItems], with a date title before each new date. */
    fun rebuildDisplayItems() {
        // Rebuilding always ends selection mode first, so no row keeps a mark that points into the
        // old list.
        hideSelectionMode()
        displayItems.clear()
        // The pattern comes from the day/month/year tabs, so the same videos regroup when the tab
        // changes.
        val timePattern = viewBinding.fileTimeTabLayout.getFormatTimeString()
        var title = ""
        mediaItems.forEach {
            // timeInfo is in seconds, DateFormat takes milliseconds.
            val create = DateFormat.format(timePattern, it.mediaItemInfo.timeInfo * 1000).toString()
            // A title is added whenever the formatted date differs from the previous video's. For
            // dates A, A, B this gives title A, video, video, title B, video: five rows. Because
            // only neighbours are compared, videos of the same date that are not adjacent get a
            // second title.
            if (title != create) {
                displayItems.add(MediaItemWrapperUi(null, true, create))
                title = create
            }
            // Each video row also carries the title string of its group.
            displayItems.add(MediaItemWrapperUi(it, false, title))
        }
        // The empty view depends on mediaItems, not displayItems, and shows when this source has
        // no videos.
        viewBinding.emptyGroup.visibility = if (mediaItems.isNotEmpty()) View.GONE else View.VISIBLE
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    inner class MyAdapter :
        BaseRecycleViewAdapter<ViewBinding, MediaItemWrapperUi>(requireContext(), displayItems) {
        override fun bindHolder(itemView: ViewBinding, holder: MyViewHolder<ViewBinding>) {
            val pos = holder.adapterPosition
            // Title and spacer rows get no binding work here.
            if (getItemViewType(pos) != 0) return
            val itemBinding = itemView as MediaFilesItemBinding
            // The wrapper is null only on title rows; this return guards against it.
            val item = displayItems[pos].mediaItemWrapper ?: return
            // The view model's maxDownloadCount is used as both the width and height of the
            // thumbnail request.
            val size = viewModel.maxDownloadCount
            Glide.with(itemBinding.imageView)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .placeholder(R.drawable.shape_bg_ftp_image)
                .load(item.directory)
                .override(size, size)
                .into(itemBinding.imageView)
            bindMediaItem(item, itemBinding)
            // The listener gets the item's control and file state, the holder and the adapter, so
            // the click can change that row and refresh it. Code 4 selects its behaviour.
            itemBinding.root.setOnClickListener(
                MediaItemClickListener(
                    itemBinding.root,
                    item.controlState,
                    this,
                    holder,
                    item.fileState,
                    this@FilesSecurityVideosFragment,
                    item,
                    4
                )
            )
        }

        override fun createItemBinding(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewType: Int
        ): ViewBinding {
            // Type -1, the end spacer, falls to the else branch.
            return when (viewType) {
                0 -> MediaFilesItemBinding.inflate(layoutInflater, parent)
                1 -> MediaFilesItemTitleBinding.inflate(layoutInflater, parent)
                else -> MediaFilesItemSpaceBinding.inflate(layoutInflater, parent)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The last row is the end spacer, which has no entry in displayItems.
            if (position == itemCount - 1) return -1
            return if (displayItems[position].isTitle) 1 else 0
        }

        override fun getItemCount(): Int {
            // The extra last position is the spacer row. For example, five rows in displayItems
            // give positions 0 to 4 for rows and 5 for the spacer.
            return super.getItemCount() + 1
        }
    }

    /** Regroups the rows when the date grouping (day / month / year) changes. */
    class SecurityVideosTimeTabCallback(private val fragment: FilesSecurityVideosFragment) : (Int) -> Unit {
        override fun invoke(position: Int) {
            // The tab position is ignored; rebuildDisplayItems reads the new pattern from the tab
            // layout itself.
            fragment.rebuildDisplayItems()
        }
    }

    /** Wires the bottom bar's three buttons to [VideoFilesClickListener]. */
    class SecurityBottomSheetInitializer(private val fragment: FilesSecurityVideosFragment) : () -> DialogFilesManagerBinding {
        override fun invoke(): DialogFilesManagerBinding {
            // The bar is part of the fragment's own layout. Codes 0, 1 and 2 select cancel, delete
            // and download in VideoFilesClickListener.
            return fragment.viewBinding.filesManager.apply {
                cancelLayout.setOnClickListener(VideoFilesClickListener(cancelLayout, fragment, 0))
                deleteLayout.setOnClickListener(VideoFilesClickListener(deleteLayout, fragment, 1))
                downLayout.setOnClickListener(VideoFilesClickListener(downLayout, fragment, 2))
            }
        }
    }
}
