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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media3.MediaFilesHelper

class FilesVideosFragment(val type: Int = 1) :
    BaseVBFragment<FragmentVideoFilesBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Chosen once, when the delegate is built. Both are activity-scoped, so sibling fragments in
     * the same activity share this instance and its state.
     */
    private val viewModel: BaseFilesViewModel by if (DeviceFilesActivity.useTuTkViewModel) {
        activityViewModels<MedialTuTkViewModel>()
    } else {
        activityViewModels<MedialFilesViewModel>()
    }
    /**
     * Requires the parent to be a FilesTypeFragment, otherwise the cast throws. Read once on first
     * use and never refreshed.
     */
    private val selectionMode by lazy { (parentFragment as FilesTypeFragment).selectionMode }
    private val displayItems = ArrayList<MediaItemWrapperUi>()
    private val mediaItems = ArrayList<MediaItemWrapper>()
    /**
     * Built on first show and reused. It cannot be cancelled by back or an outside touch, so it
     * only closes through its callback, which passes the user's isDownFiles choice on.
     */
    private val deleteDialog by lazy {
        ProgressDialog(requireContext()).also {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.callback = { isDownFiles ->
                viewModel.deleteItems(ArrayList(mediaItems.filter { item ->
                    item.fileState.status != FileState.STATUS_FILE_FINISHED
                }), isDownFiles, false)
                exitSelectionMode()
            }
        }
    }
    /**
     * The first access attaches the three listeners. exitSelectionMode touches this, so any
     * rebuild wires the bottom sheet before the user can tap it.
     */
    private val bottomSheetViewBinding by lazy {
        mViewBinding.dialog.apply {
            cancelLayout.setOnClickListener {
                exitSelectionMode()
            }
            deleteLayout.setOnClickListener {
                confirmDelete()
            }
            downLayout.setOnClickListener {
                downloadSelected()
            }
        }
    }
    private val loadingView by lazy {
        LoadingDialog(requireContext(), ResourceUtil.string(R.string.shared))
    }

    override fun createViewBinding(): ViewBinding {
        return FragmentVideoFilesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mViewBinding.deselectAllTv.clickListener {
            exitSelectionMode()
        }
        mViewBinding.fileTimeTabLayout.mCallBack = {
            lifecycleScope.launch {
                if (mediaItems.isNotEmpty()) {
                    // Regrouping waits 200 ms only when there is something to regroup. An empty
                    // list rebuilds at once.
                    delay(200)
                }
                rebuildDisplayList()
            }
        }
        val adapter = MyAdapter()
        mViewBinding.recyclerView.apply {
            this.adapter = adapter
            layoutManager =
                GridLayoutManager(requireContext(), 4).apply {
                    // Four columns: a media cell (type 0) takes one span, and title rows and the
                    // trailing spacer take the whole row.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (adapter.getItemViewType(position)) {
                                0 -> 1
                                else -> 4
                            }
                        }
                    }
                }
            addItemDecoration(HeadStickyDecoration(requireContext(), displayItems))
        }
        // Both list failures hide the grid, so a failed listing shows neither old nor partial
        // rows.
        viewModel.networkStatus.observe(this) { state ->
            when (state) {
                NETWORK_FAILURE -> ToastUtils.showNormalToast(
                    requireContext(),
                    R.string.toast_no_network
                )
                FAILURE_LIST1 -> {
                    ToastUtils.showNormalToast(
                        requireContext(),
                        R.string.toast_ftp_list_files_error
                    )
                    mViewBinding.recyclerView.visibility = View.GONE
                }
                FAILURE_LIST2 -> {
                    ToastUtils.showNormalToast(
                        requireContext(),
                        R.string.toast_no_network
                    )
                    mViewBinding.recyclerView.visibility = View.GONE
                }
            }
        }
        // Updates are matched to loaded items by file name only.
        viewModel.downloadLiveData.observe(this) { items ->
            items.forEach {
                val fileName = it.mediaItemInfo.fileName
                val index =
                    mediaItems.indexOfFirst { item ->
                        item.mediaItemInfo.fileName == fileName
                    }
                // In likes mode or for security videos, a finished FTP download leaves the list
                // unless its name starts with "record_". Every other update replaces the matching
                // entry in place.
                if ((selectionMode == FilesTypeFragment.SELECTION_LIKES || type == FtpCommand.TYPE_SECURITY_VIDEO) && it.fileState.status == FileState.STATUS_FTP_FINISHED && !it.mediaItemInfo.fileName.startsWith("record_")) {
                    if (index > -1) {
                        mediaItems.removeAt(index)
                    }
                } else {
                    mediaItems[index] = it
                }
            }
            rebuildDisplayList()
        }
        // Only entries already in the list are replaced, and only then is the list rebuilt.
        // "record_" files and other actions are ignored.
        MediaFilesHelper.itemChangedLiveData.observe(this) {
            if (!it.second.mediaItemInfo.fileName.startsWith("record_")) {
                when (it.first) {
                    MediaFilesHelper.LIKES_UPDATE_ACTION,
                    MediaFilesHelper.DELETE_UPDATE_ACTION -> {
                        val index = mediaItems.indexOfFirst { item ->
                            item.mediaItemInfo.fileName == it.second.mediaItemInfo.fileName
                        }
                        if (index > -1) {
                            mediaItems[index] = it.second
                            rebuildDisplayList()
                        }
                    }
                }
            }
        }
        // 开始加载
        lifecycleScope.launchWhenResumed {
            // Runs after the first resume and is suspended while the fragment is paused. Results
            // are appended to mediaItems after filtering by the parent's selection mode.
            viewModel.loadFilesFromFTP(false, type).let { items ->
                when (selectionMode) {
                    FilesTypeFragment.SELECTION_LIKES -> mediaItems.addAll(items.filter { item ->
                        item.controlState.like
                    })
                    FilesTypeFragment.SELECTION_DELETES -> mediaItems.addAll(items.filter { item ->
                        item.controlState.delete
                    })
                    else -> mediaItems.addAll(items)
                }
                if (requireActivity() is DeviceFilesActivity) {
                    // An empty list always passes true, whatever the type.
                    if (mediaItems.isNotEmpty()) {
                        (requireActivity() as DeviceFilesActivity).showVideosTopBar(type == FtpCommand.TYPE_RECORD)
                    } else {
                        (requireActivity() as DeviceFilesActivity).showVideosTopBar(true)
                    }
                }
                rebuildDisplayList()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 || resultCode == Activity.RESULT_OK) {
            val mediaInfo = data?.getParcelableExtra<RobotMediaInfo>("media_info")
            val like = data?.getBooleanExtra("media_like", false) ?: false
            val delete = data?.getBooleanExtra("media_delete", false) ?: false
            // Matched by file name. The list is rebuilt even when nothing matches.
            val changeItem = mediaItems.firstOrNull { item ->
                item.mediaItemInfo.fileName == mediaInfo?.fileName
            }
            if (changeItem != null) {
                viewModel.updateSelection(changeItem, like, delete)
                if (delete && selectionMode == 1) {
                    mediaItems.remove(changeItem)
                }
                if (!like && selectionMode == 2) {
                    mediaItems.remove(changeItem)
                }
            }
            rebuildDisplayList()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops any selection, so it never survives a pause.
        exitSelectionMode()
    }

    private fun confirmDelete() {
        // Collected before exitSelectionMode, because that clears every selected flag.
        val deleteItems = mediaItems.filter { item ->
            item.controlState.selected && !item.fileState.isFileFinished()
        }
        exitSelectionMode()
        if (deleteItems.isNotEmpty()) {
            // The returned flag says whether the view model wants the confirmation dialog shown.
            // The list is rebuilt from its callback.
            val isDownFilesSelected = viewModel.deleteFiles(deleteItems) {
                rebuildDisplayList()
            }
            if (isDownFilesSelected) {
                deleteDialog.show()
            }
        }
    }

    private fun likeSelected() {
        val likeItems = displayItems.filter { item ->
            item.mediaItemWrapper?.controlState?.selected == true
        }
        if (likeItems.isNotEmpty()) {
            for (likeItem in likeItems) {
                val mediaItem = likeItem.mediaItemWrapper
                if (mediaItem != null) {
                    mediaItem.controlState.like = true
                    MediaFilesHelper.setLike(mediaItem.mediaItemInfo.fileName, true)
                    viewModel.saveLike(mediaItem)
                }
            }
        }
        exitSelectionMode()
    }

    private fun downloadSelected() {
        // Read before exitSelectionMode clears the flags. Title rows have no wrapper and fall out
        // here and in mapNotNull below.
        val downloadItems = displayItems.filter { item ->
            item.mediaItemWrapper?.controlState?.selected == true
        }
        exitSelectionMode()
        if (downloadItems.isNotEmpty()) {
            lifecycleScope.launch {
                viewModel.downloadItems(ArrayList(downloadItems.mapNotNull { it.mediaItemWrapper }), true)
            }
        }
    }

    private fun exitSelectionMode() {
        mViewBinding.deselectAllTv.visibility = View.GONE
        // Slides the bar below its resting place by 108 dp, e.g. density 3 gives 3 * 108 + 0.5 =
        // 324.5 px. The + 0.5 is the usual dp-to-px rounding.
        bottomSheetViewBinding.bottomLayout.animate()
            .translationY(resources.displayMetrics.density * 108f + 0.5f).setDuration(300)
            .start()
        // Clears both the checkbox visibility and the choice on every item, not just the shown
        // ones.
        mediaItems.forEach {
            it.controlState.apply {
                show = false
                selected = false
            }
        }
        mViewBinding.recyclerView.adapter?.notifyDataSetChanged()
        // 通知外部数据互动模型
        (parentFragment as FilesTypeFragment).resetSelection()
    }

    private fun rebuildDisplayList() {
        // Any rebuild also ends selection mode.
        exitSelectionMode()
        displayItems.clear()
        val formatTimeString = mViewBinding.fileTimeTabLayout.formatTimeString
        var time = ""
        mediaItems.forEach {
            // timeInfo is in seconds, and DateFormat takes milliseconds, so 1,700 s becomes
            // 1,700,000 ms. A title is inserted whenever the formatted string changes. Only
            // consecutive items with equal strings share a header, so the grouping depends on
            // mediaItems being ordered by time.
            val thisTime = DateFormat.format(formatTimeString, it.mediaItemInfo.timeInfo * 1000).toString()
            if (time != thisTime) {
                time = thisTime
                // 添加title
                displayItems.add(MediaItemWrapperUi(null, true, time))
            }
            // Each cell also carries its group's time string.
            val mediaItem = MediaItemWrapperUi(it, false, time)
            displayItems.add(mediaItem)
        }
        mViewBinding.emptyGroup.visibility =
            if (mediaItems.isNotEmpty()) View.GONE else View.VISIBLE
        mViewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Backed directly by displayItems, so changes only appear after notifyDataSetChanged.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<ViewBinding, MediaItemWrapperUi>(
        requireContext(),
        displayItems
    ) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
        ): ViewBinding {
            return when (viewType) {
                // item
                0 -> MediaFilesItemBinding.inflate(inflater, parent)
                // title
                1 -> MediaFilesItemTitleBinding.inflate(inflater, parent)
                // 最后一个
                else -> MediaFilesItemSpaceBinding.inflate(inflater, parent)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The extra last position is past the end of displayItems, so it must be checked
            // before indexing.
            return if (position == itemCount - 1) {
                -1
            } else {
                if (displayItems[position].isTitle) {
                    1
                } else {
                    0
                }
            }
        }

        override fun getItemCount(): Int {
            // One extra row for the trailing spacer.
            return super.getItemCount() + 1
        }

        @Suppress("DEPRECATION")
        override fun bindHolder(itemView: ViewBinding, holder: MyViewHolder) {
            val position = holder.adapterPosition
            // Titles and the spacer need no binding.
            if (getItemViewType(position) != 0) {
                return
            }
            val fileItemView = itemView as MediaFilesItemBinding
            val item = displayItems[position].mediaItemWrapper ?: return
            fileItemView.imageView.apply {
                // DATA keeps the original source on disk. The decode is sized to the view model's
                // square thumbnail and center-cropped.
                val request = Glide.with(this)
                    .asBitmap().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.shape_bg_ftp_image)
                    .load(item.directory)
                val size = viewModel.getThumbnailSize()
                request.override(size, size)
                    .into(this)
            }
            bindMediaItem(item, fileItemView)
            val selectionState = item.controlState
            val fileState = item.fileState
            // A tap cancels a running download, toggles selection while checkboxes show, or else
            // downloads or opens the file.
            fileItemView.root.clickListener {
                val fileName = item.mediaItemInfo.fileName
                if (fileState.status == FileState.STATUS_FTP_DOWNING) {
                    // The download may have completed before it stopped. In that case the returned
                    // status is kept as finished.
                    val status = viewModel.stopDownload(item).status
                    // 重置显示
                    selectionState.selected = false
                    selectionState.like = false
                    selectionState.delete = false
                    if (status == FileState.STATUS_FTP_FINISHED) {
                        item.fileState.status = FileState.STATUS_FTP_FINISHED
                    }
                    bindMediaItem(item, fileItemView)
                    mediaItems[mediaItems.indexOfFirst { it.mediaItemInfo.fileName == fileName }] = item
                    ToastUtils.showNormalToast(requireContext(), R.string.str_talk_cancel_down)
                    return@clickListener
                }
                if (selectionState.show) {
                    selectionState.selected = !selectionState.selected
                    bindMediaItem(item, fileItemView)
                    bottomSheetViewBinding.apply {
                        // Counts only items whose checkbox is visible.
                        val countSelected =
                            mediaItems.count { it.controlState.show && it.controlState.selected }
                        mViewBinding.deselectAllTv.text = resources.getQuantityString(
                            R.plurals.str_selected,
                            countSelected,
                            countSelected
                        )
                        // Re-registered on every toggle, so it holds the count from the latest
                        // toggle. "All" means equal to the total list size.
                        selectAllLayout.setOnClickListener {
                            val allSelected = countSelected == mediaItems.size
                            mediaItems.forEach {
                                it.controlState.selected = !allSelected
                            }
                            displayItems.forEach {
                                it.mediaItemWrapper?.let { innerItem ->
                                    bindMediaItem(innerItem, fileItemView)
                                }
                            }
                            val countSelectedItem =
                                mediaItems.count { it.controlState.show && it.controlState.selected }
                            // Posted so the label and icon update after the current rebinding
                            // pass.
                            mViewBinding.deselectAllTv.post {
                                mViewBinding.deselectAllTv.text = resources.getQuantityString(
                                    R.plurals.str_selected,
                                    countSelectedItem,
                                    countSelectedItem
                                )
                                selectAllIv.setImageResource(
                                    if (countSelectedItem == mediaItems.size) {
                                        R.drawable.ftp_image_selected
                                    } else {
                                        R.drawable.ftp_image_unselected
                                    }
                                )
                            }
                        }
                        // A bar whose top is above the screen bottom is already visible, so it is
                        // not animated again.
                        if (bottomLayout.y < resources.displayMetrics.heightPixels) {
                            return@apply
                        }
                        bottomLayout.animate()
                            .translationY(0f)
                            .setDuration(300)
                            .start()
                    }
                    // 通知外部数据互动模型
                    (parentFragment as FilesTypeFragment).changeSelection(true)
                } else {
                    when (fileState.status) {
                        FileState.STATUS_FTP_UN_START,
                        FileState.STATUS_FTP_DOWN_ERROR -> {
                            if (requireActivity() is DeviceFilesActivity) {
                                ProgressDialog(requireContext()).apply {
                                    this.show()
                                    (requireActivity() as DeviceFilesActivity).lifecycleScope.launch {
                                        val result = viewModel.downloadFile(item)
                                        if (result) {
                                            this@apply.dismissDialog()
                                            delay(200)
                                            item.fileState.status = FileState.STATUS_FTP_FINISHED
                                            bindMediaItem(item, fileItemView)
                                        } else {
                                            item.fileState.status = FileState.STATUS_FTP_DOWN_ERROR
                                            bindMediaItem(item, fileItemView)
                                            this@apply.dismissDialog()
                                            ToastUtils.showNormalToast(
                                                requireContext(),
                                                R.string.str_ota_download_failed
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        FileState.STATUS_FTP_FINISHED,
                        FileState.STATUS_FILE_FINISHED -> {
                            if (requireActivity() is DeviceFilesActivity) {
                                (requireActivity() as DeviceFilesActivity).jumpToPlayerView(
                                    item.mediaItemInfo,
                                    arrayListOf<MediaItemWrapper>().apply {
                                        // The player gets a copy, so its changes do not touch this
                                        // list.
                                        addAll(mediaItems)
                                    },
                                    false,
                                    isFtpFile = true,
                                    MediaFilesHelper::class.java
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
