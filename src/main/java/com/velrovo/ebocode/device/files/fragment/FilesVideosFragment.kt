/*
 * Lists videos in a four-column grid grouped under date titles, and lets the user act on a
 * selection through a bottom bar. initViews sets up the adapter and grid and observes the view
 * model's network and download LiveData plus MediaFilesHelper's item changes. It then runs
 * loadVideos once the fragment is resumed. rebuildDisplayList flattens mediaItems into
 * displayItems, adding a title row whenever the formatted date changes, and the adapter shows
 * displayItems plus one trailing spacer row. Each bar action collects the selected items before
 * calling exitSelectionMode, because that call clears every item's show and selected flags.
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
 * The videos page of [FilesTypeFragment]: the robot's videos that are not security videos, for
 * one source (argument "type": 0 robot, 1 downloaded, 2 liked). [type] is the directory filter
 * passed to the loader (1 keeps the non-security videos).
 */
class FilesVideosFragment(val type: Int = defaultFilesType) :
    BaseVBFragment<FragmentVideoFilesBinding>() {

    companion object {
        const val defaultFilesType = 1
    }

    /**
     * The flag is read once, when the fragment is constructed. Both choices are activity-scoped,
     * so fragments in the same activity receive the same instance.
     */
    val viewModel: BaseFilesViewModel by if (DeviceFilesActivity.useTuTkViewModel) {
        activityViewModels<MedialTuTkViewModel>()
    } else {
        activityViewModels<MedialFilesViewModel>()
    }

    /** The source: 0 robot, 1 downloaded, 2 liked (-1 when absent). */
    val selectionMode: Int by lazy(VideosTypeArgumentProvider(this))

    /**
     * The rows the adapter shows: title rows with no wrapper, and one row per video. The adapter
     * and HeadStickyDecoration hold this same list, so it is cleared and refilled in place.
     */
    @JvmField
    val displayItems = ArrayList<MediaItemWrapperUi>()

    /**
     * The videos in display order. Items that share a formatted date must be adjacent, or
     * rebuildDisplayList emits that date's title more than once.
     */
    @JvmField
    val mediaItems = ArrayList<MediaItemWrapper>()

    /** Shown while files are downloaded from the robot. */
    val deleteDialog: ProgressDialog by lazy(VideosFileDownDialogFactory(this))

    /** Shown while files are deleted or saved to the gallery. */
    val loadingView: LoadingDialog by lazy(VideosLoadingDialogFactory(this))

    /** The bottom bar; the first access wires its three buttons. */
    val bottomSheetBinding: DialogFilesManagerBinding by lazy(DialogButtonsBinder(this))

    override fun createViewBinding(): FragmentVideoFilesBinding {
        return FragmentVideoFilesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.deselectAllTv.setOnClickListener(
            ActionButtonClickListener(viewBinding.deselectAllTv, this, 3)
        )
        viewBinding.fileTimeTabLayout.mCallBack = VideosTimeTabCallback(this)
        val adapter = MyAdapter()
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Video rows (type 0) fill one of the four spans. Title rows and the trailing
                    // spacer (types 1 and -1) fill the whole row.
                    return if (adapter.getItemViewType(position) == 0) 1 else 4
                }
            }
        }
        viewBinding.recyclerView.addItemDecoration(HeadStickyDecoration(requireContext(), displayItems))
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        viewModel.networkStatus.observe(viewLifecycleOwner, CallbackObserver(3, VideosFtpFailureHandler(this)))
        viewModel.downloadLiveData.observe(viewLifecycleOwner, CallbackObserver(4, VideosListUpdater(this)))
        MediaFilesHelper.itemChangedLiveData.observe(viewLifecycleOwner, CallbackObserver(5, VideosItemUpdater(this)))
        // launchWhenResumed suspends loadVideos whenever the fragment drops below RESUMED and
        // continues it when the fragment is resumed again.
        lifecycleScope.launchWhenResumed { loadVideos(this@FilesVideosFragment) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with RESULT_OK is handled. The like and delete extras default to false
        // when they are absent.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val mediaInfo = data?.getParcelableExtra<RobotMediaInfo>("media_info")
            val like = data?.getBooleanExtra("media_like", false) ?: false
            val delete = data?.getBooleanExtra("media_delete", false) ?: false
            // The item is matched by file name. If the media_info extra is missing, the comparison
            // is against null, so only an item with a null fileName could match.
            val changeItem = mediaItems.firstOrNull { item ->
                item.mediaItemInfo.fileName == mediaInfo?.fileName
            }
            if (changeItem != null) {
                viewModel.updateSelection(changeItem, like, delete)
                // In the downloaded source (1) a deleted video leaves the list. In the liked
                // source (2) an unliked video leaves it, for example a result with like=false on
                // the liked page.
                if (delete && selectionMode == 1) {
                    mediaItems.remove(changeItem)
                }
                if (!like && selectionMode == 2) {
                    mediaItems.remove(changeItem)
                }
            }
            // The list is rebuilt even when no item matched, which also leaves selection mode.
            rebuildDisplayList()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page drops any selection and slides the bar away.
        exitSelectionMode()
    }

    /** Bottom bar: likes the selected videos. */
    fun cancel() {
        // Selection is read from displayItems. Title rows have no wrapper and fail the null-safe
        // check.
        val likeItems = displayItems.filter { item ->
            item.mediaItemWrapper?.controlState?.selected == true
        }
        for (likeItem in likeItems) {
            val mediaItem = likeItem.mediaItemWrapper ?: continue
            // The processing flag is set on the wrapper and, by file name, in MediaFilesHelper
            // before the view model is called.
            mediaItem.controlState.processing = true
            MediaFilesHelper.setProcessing(mediaItem.mediaItemInfo.fileName, true)
            viewModel.markDownloaded(mediaItem)
        }
        exitSelectionMode()
    }

    /** Bottom bar: downloads the selected videos that are not on the phone yet. */
    fun confirmDelete() {
        // Unlike cancel and shareSelected, this method reads mediaItems. Videos already finished
        // on the phone are left out.
        val downloadItems = mediaItems.filter { item ->
            item.controlState.selected && !item.fileState.isFinished()
        }
        exitSelectionMode()
        // An empty list short-circuits, so the view model is not called. The dialog appears only
        // when downloadItems returns true.
        if (downloadItems.isNotEmpty() &&
            viewModel.downloadItems(ArrayList(downloadItems), VideosItemResultHandler(this))
        ) {
            deleteDialog.show()
        }
    }

    /** Bottom bar: saves the selected videos to the system gallery. */
    fun shareSelected() {
        val saveItems = displayItems.filter { item ->
            item.mediaItemWrapper?.controlState?.selected == true
        }
        exitSelectionMode()
        if (saveItems.isNotEmpty()) {
            // The work runs in lifecycleScope and is therefore cancelled when the fragment's
            // lifecycle is destroyed.
            lifecycleScope.launch { FilesVideosFilterCoroutine(this@FilesVideosFragment, saveItems)() }
        }
    }

    fun exitSelectionMode() {
        viewBinding.deselectAllTv.visibility = View.GONE
        // This may be the first access to bottomSheetBinding, which creates and wires the bar. The
        // bar slides down 108 dp in pixels over 300 ms; at density 3.0 that is 3 × 108 + 0.5 =
        // 324.5 px.
        bottomSheetBinding.bottomLayout.animate()
            .translationY(resources.displayMetrics.density * 108f + 0.5f).setDuration(300)
            .start()
        // The flags live on the shared wrappers, so the reset is visible to every list that holds
        // them.
        mediaItems.forEach {
            it.controlState.apply {
                show = false
                selected = false
            }
        }
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        (parentFragment as? FilesTypeFragment)?.resetSelection()
    }

    fun rebuildDisplayList() {
        // Every rebuild starts with nothing selected and the bar hidden.
        exitSelectionMode()
        displayItems.clear()
        // The pattern comes from the grouping the date tab currently selects, such as day, month
        // or year.
        val formatTimeString = viewBinding.fileTimeTabLayout.getFormatTimeString()
        var time = ""
        mediaItems.forEach {
            // timeInfo is in seconds, and DateFormat takes milliseconds. A title is inserted
            // whenever the formatted string changes.
            val thisTime = DateFormat.format(formatTimeString, it.mediaItemInfo.timeInfo * 1000).toString()
            // With a day format, videos at 10:00 and 15:00 on one day and one video on the next
            // day give the rows title, video, video, title, video.
            if (time != thisTime) {
                time = thisTime
                displayItems.add(MediaItemWrapperUi(null, true, time))
            }
            displayItems.add(MediaItemWrapperUi(it, false, time))
        }
        // The empty view follows mediaItems, so titles alone never keep it hidden.
        viewBinding.emptyGroup.visibility =
            if (mediaItems.isNotEmpty()) View.GONE else View.VISIBLE
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Adapter over displayItems with one extra spacer row after the last entry.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<ViewBinding, MediaItemWrapperUi>(
        requireContext(),
        displayItems
    ) {

        override fun createItemBinding(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewType: Int,
        ): ViewBinding {
            return when (viewType) {
                0 -> MediaFilesItemBinding.inflate(layoutInflater, parent)
                1 -> MediaFilesItemTitleBinding.inflate(layoutInflater, parent)
                else -> MediaFilesItemSpaceBinding.inflate(layoutInflater, parent)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The spacer position lies beyond displayItems, so it is tested before indexing. With
            // 5 display rows, itemCount is 6 and position 5 returns -1.
            if (position == itemCount - 1) return -1
            return if (displayItems[position].isTitle) 1 else 0
        }

        override fun getItemCount(): Int {
            return super.getItemCount() + 1
        }

        override fun bindHolder(itemView: ViewBinding, holder: MyViewHolder<ViewBinding>) {
            val position = holder.adapterPosition
            // Title rows and the spacer need no binding here.
            if (getItemViewType(position) != 0) return
            val fileItemView = itemView as MediaFilesItemBinding
            val item = displayItems[position].mediaItemWrapper ?: return
            // maxDownloadCount is used as the thumbnail's pixel width and height through override.
            val size = viewModel.maxDownloadCount
            Glide.with(fileItemView.imageView)
                .asBitmap().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .placeholder(R.drawable.shape_bg_ftp_image)
                .load(item.directory)
                .override(size, size)
                .into(fileItemView.imageView)
            bindMediaItem(item, fileItemView)
            // A new listener is attached on every bind and holds this holder, the item and its
            // state objects.
            fileItemView.root.setOnClickListener(
                MediaItemClickListener(
                    fileItemView.root,
                    item.controlState,
                    this,
                    holder,
                    item.fileState,
                    this@FilesVideosFragment,
                    item,
                    5
                )
            )
        }
    }

    /** Regroups the rows when the date grouping (day / month / year) changes. */
    class VideosTimeTabCallback(private val fragment: FilesVideosFragment) : (Int) -> Unit {
        override fun invoke(position: Int) {
            // The tab index is ignored; rebuildDisplayList reads the new format back from
            // fileTimeTabLayout.
            fragment.rebuildDisplayList()
        }
    }
}
