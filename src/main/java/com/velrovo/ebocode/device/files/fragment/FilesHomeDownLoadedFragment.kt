/*
 * Shows downloaded media in a four-column grid grouped under sticky date headers. Each onResume
 * asks the activity-scoped view model to refresh, and its progressLiveData goes to
 * DownloadedListUpdateHandler. rebuildDisplayList turns mediaItems into displayItems, the list
 * handed to HeadStickyDecoration, and then refreshes the adapter. A detail screen that returns
 * with request code 101 can mark an item liked or deleted before the list is rebuilt. Every
 * rebuild also clears selection mode.
 */
package com.velrovo.ebocode.device.files.fragment

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.custom.view.LoadingDialog
import com.velrovo.ebocode.databinding.FragmentHomeRobotFilesBinding
import com.velrovo.ebocode.device.about.DeviceAboutAdapter
import com.velrovo.ebocode.device.files.DeviceFilesActivity
import com.velrovo.ebocode.device.files.helper.HeadStickyDecoration
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo
import com.velrovo.ebocode.device.files.viewModel.BaseFilesViewModel
import com.velrovo.ebocode.device.files.viewModel.MedialFilesViewModel
import com.velrovo.ebocode.device.files2.MedialTuTkViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment

/**
 * 介绍：已下载媒体文件页面
 */
class FilesHomeDownLoadedFragment: BaseVBFragment<FragmentHomeRobotFilesBinding>() {

    /**
     * Which class is used depends on DeviceFilesActivity.useTuTkViewModel, and activityViewModels
     * scopes it to the host activity. Because FilesHomeFragment makes the same choice, both
     * fragments share one instance.
     */
    val viewModel: BaseFilesViewModel by if(DeviceFilesActivity.useTuTkViewModel){
        activityViewModels<MedialTuTkViewModel>()
    } else {
        activityViewModels<MedialFilesViewModel>()
    }
    /**
     * Flattened grid rows: a header row (null wrapper, flag true, date label) opens each date
     * group and is followed by one row per item that carries the same label.
     */
    @JvmField val displayItems: ArrayList<MediaItemWrapperUi> = ArrayList()

    /** The hosting files screen. */
    val filesActivity: DeviceFilesActivity
        get() = requireActivity() as DeviceFilesActivity
    /**
     * Items must be adjacent by date to share a header, because rebuildDisplayList starts a new
     * header each time the label changes.
     */
    val mediaItems = ArrayList<MediaItemWrapper>()

    @JvmField val inviteCallbackLazy = lazy(HomeDownloadedDialogFactory(this@FilesHomeDownLoadedFragment))

    private val filesManagerDialogLazy: Lazy<LoadingDialog> = lazy(HomeDownloadedProgressFactory(this@FilesHomeDownLoadedFragment))

    val filesManagerDialog: LoadingDialog
        get() = filesManagerDialogLazy.value

    override fun createViewBinding(): FragmentHomeRobotFilesBinding {
        return FragmentHomeRobotFilesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.emptyTv.setText(R.string.txt_no_data)
        viewBinding.mFileTypeLayout.setFilesType(1)
        viewBinding.mFileTimeTabLayout.mCallBack = HomeDownloadedRefresher(this@FilesHomeDownLoadedFragment)

        viewBinding.deselectAllTv.setOnClickListener {
            clearSelection()
        }
        // FileTypeLayout reports 1 for the photos item and 0 for the videos item.
        viewBinding.mFileTypeLayout.mCallBack = { DownloadedActivityTabHandler(this@FilesHomeDownLoadedFragment)(if (it == 1) 1 else 2) }
        val adapter = DeviceAboutAdapter(this@FilesHomeDownLoadedFragment)
        viewBinding.mRecyclerView.setAdapter(adapter)
        viewBinding.mRecyclerView.setLayoutManager(
            GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val type = adapter.getItemViewType(position)
                        // View type 0 takes one of four spans, so those cells sit four to a row.
                        // Every other type takes all 4 spans and fills the row.
                        return if(type == 0) 1 else 4
                    }
                }
            }
        )

        //add吸顶标题分割线，已存在时先移除，避免重复添加
        val decoration = HeadStickyDecoration(requireContext(),displayItems)
        if (viewBinding.mRecyclerView.itemDecorationCount > 0) {
            viewBinding.mRecyclerView.removeItemDecorationAt(0)
        }
        // Inserting at index 0 keeps this decoration first, which the removeItemDecorationAt(0)
        // check above relies on when initViews runs again.
        viewBinding.mRecyclerView.addItemDecoration(decoration,0)

        viewModel.progressLiveData.observe(this@FilesHomeDownLoadedFragment,
            CallbackObserver(15, DownloadedListUpdateHandler(this@FilesHomeDownLoadedFragment)))
    }

    /**
     * Also called at the start of every rebuildDisplayList. This fragment must sit inside
     * FilesHomeFragment, or the parentFragment cast below throws.
     */
    fun clearSelection() {
        viewBinding.mFileTypeLayout.setItemEnable(true)
        viewBinding.deselectAllTv.visibility = View.GONE
        //清除选中所有的选择状态，回到初始状态
        displayItems.forEach {
            it.mediaItemWrapper?.controlState?.show = false
            it.mediaItemWrapper?.controlState?.selected = false
        }

        viewBinding.mRecyclerView.adapter?.notifyDataSetChanged()

        //同样处理恢复初始状态
        (parentFragment as FilesHomeFragment).hideBottomLayout()
    }


    /**
     * Acts only on RESULT_OK for request 101. The returned item is matched by file name, and only
     * the first match is updated and, on delete, removed. If no name matches, mediaItems stays
     * unchanged but the list is still rebuilt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val updatedMedia = data?.getParcelableExtra<RobotMediaInfo>("media_info")
            val like = data?.getBooleanExtra("media_like", false) ?: false
            val delete = data?.getBooleanExtra("media_delete", false) ?: false

            mediaItems.find { media ->
                media.mediaItemInfo.fileName == updatedMedia?.fileName
            }?.let { media ->
                viewModel.updateSelection(media,like,delete)

                if (delete) {
                    mediaItems.remove(media)
                }
            }

            rebuildDisplayList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh downloaded-file list every time the fragment resumes.
        viewModel.refreshDownloadedFiles()
    }


    /**
     * Labels come from the time tab's format string. Items labelled A, A, B in that order give
     * header A, item, item, header B, item; the order A, B, A would give header A twice.
     */
    fun rebuildDisplayList() {
        clearSelection()
        displayItems.clear()

        val mode = viewBinding.mFileTimeTabLayout.getFormatTimeString()

        var lastTime = ""

        mediaItems.forEach { mediaItem ->
            val timeInfo = mediaItem.mediaItemInfo.timeInfo * 1000

            val currentTime = DateFormat.format(mode,timeInfo).toString()

            if (lastTime != currentTime) {
                displayItems.add(MediaItemWrapperUi(null,true,currentTime))
                lastTime = currentTime
            }
            displayItems.add(MediaItemWrapperUi(mediaItem, false,lastTime))
        }


        // 检查是否显示空视图
        if (mediaItems.isEmpty()) {
            viewBinding.emptyGroup.visibility = View.VISIBLE
        } else {
            viewBinding.emptyGroup.visibility = View.GONE
        }

        viewBinding.mRecyclerView.adapter?.notifyDataSetChanged()

        // mediaType 0 counts as a photo and 1 as a video; any other value falls into neither
        // count.
        val photos  = mediaItems.filter {
            it.mediaItemInfo.mediaType == 0
        }.size

        val video= mediaItems.filter {
            it.mediaItemInfo.mediaType == 1
        }.size


        viewBinding.mFileTypeLayout.setFilesPicNum(photos)
        viewBinding.mFileTypeLayout.setFilesVideoNum(video)
    }
}
