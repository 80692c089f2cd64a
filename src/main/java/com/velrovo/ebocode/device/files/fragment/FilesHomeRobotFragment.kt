/*
 * Shows the robot's media as a four-column grid grouped under date headers, using the same row
 * flattening as the liked list. On each resume, mediaList is refilled from the view model's
 * mediaItems and the rows are rebuilt; any networkStatus change rebuilds them too. A reconnect
 * reported by DeviceSettingsHelper after its first delivery calls onStorageReady on the view
 * model. Network results and the list, item and count updates from MediaFilesHelper go to
 * callbacks bound to this fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.velrovo.ebocode.custom.view.LoadingDialog
import com.velrovo.ebocode.databinding.FragmentHomeRobotFilesBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.about.DeviceAboutAdapter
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
import app.util2.Logger2
import app.media3.MediaFilesHelper

class FilesHomeRobotFragment : BaseVBFragment<FragmentHomeRobotFilesBinding>() {

    /**
     * The delegate expression runs at construction, so the flag is read once per fragment
     * instance; the activity-scoped view model is resolved on first access.
     */
    val viewModel: BaseFilesViewModel by if (DeviceFilesActivity.useTuTkViewModel) activityViewModels<MedialTuTkViewModel>() else activityViewModels<MedialFilesViewModel>()
    /**
     * Header rows have a null wrapper and the date text; item rows carry the wrapper and their
     * group's date.
     */
    @JvmField val displayItems: ArrayList<MediaItemWrapperUi> = arrayListOf()

    /** The hosting files screen. */
    val filesActivity: DeviceFilesActivity
        get() = requireActivity() as DeviceFilesActivity
    /**
     * Replaced by the contents of viewModel.mediaItems on every resume.
     */
    val mediaList: ArrayList<MediaItemWrapper> = arrayListOf()
    /** The download progress; its cancel icon stops the transfer (RobotDownloadDialogFactory4). */
    val dialog: ProgressDialog by lazy(RobotDownloadDialogFactory(this))

    val customView by lazy {
        LoadingDialog(requireContext(), "")
    }

    companion object {
        /**
         * Slot in the RecyclerView's decoration list where the sticky header decoration is kept.
         */
        const val DEFAULT_INDEX = 0
    }


    override fun createViewBinding(): FragmentHomeRobotFilesBinding {
        return FragmentHomeRobotFilesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mViewBinding.mFileTypeLayout.setFilesType(0)
        mViewBinding.mFileTimeTabLayout.mCallBack = RobotRefreshCallback(this)
        //取消全选
        mViewBinding.deselectAllTv.setOnClickListener {
            clearSelection()
        }

        // FileTypeLayout reports 1 for the photos item and 0 for the videos item; the type page
        // opens on the matching page.
        mViewBinding.mFileTypeLayout.mCallBack = { RobotTabSwitchAction(this)(if (it == 1) 1 else 2) }

        val aboutAdapter = DeviceAboutAdapter(this)
        mViewBinding.mRecyclerView.adapter = aboutAdapter
        mViewBinding.mRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4).apply {
                (this as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 0 takes one of the four columns; any other view type spans
                            // all four columns and gets a row of its own.
                            return if (aboutAdapter.getItemViewType(position) == 0) {
                                1
                            } else {
                                4
                            }
                        }
                    }
            }
        val decoration = HeadStickyDecoration(requireContext(), displayItems)
        // Keeps a single decoration in slot 0 if initViews runs again on the same RecyclerView;
        // the decoration is given displayItems, which refreshList refills in place.
        if (mViewBinding.mRecyclerView.itemDecorationCount > DEFAULT_INDEX) {
            mViewBinding.mRecyclerView.removeItemDecorationAt(DEFAULT_INDEX)
        }
        mViewBinding.mRecyclerView.addItemDecoration(decoration, DEFAULT_INDEX)
        // The robot held when observing starts is the link the activity opened; only a later one is a reconnect.
        var opened = false
        // isReconnecting() == true treats a null deviceInfo as no reconnect, and a null delivery
        // still sets opened.
        DeviceSettingsHelper.deviceInfoLiveData.observe(viewLifecycleOwner, Observer { deviceInfo ->
            if (opened && deviceInfo?.isReconnecting() == true) {
                //重连，需要重新获取ftp信息
                viewModel.onStorageReady()
            }
            opened = true
        })
        // Any networkStatus change, whatever its value, rebuilds the rows from mediaList; the
        // second observer on the same LiveData also receives each change.
        viewModel.networkStatus.observe(viewLifecycleOwner, Observer {
            refreshList()
        })
        viewModel.networkStatus.observe(viewLifecycleOwner, CallbackObserver(9, RobotFtpResultCallback(this)))
        MediaFilesHelper.mediaListLiveData.observe(viewLifecycleOwner, CallbackObserver(10, RobotFilesListCallback(this)))
        MediaFilesHelper.itemChangedLiveData.observe(viewLifecycleOwner, CallbackObserver(11, RobotThumbnailUpdater(this)))
        //更新图片或者视频数量
        // Here the counts come from MediaFilesHelper, not from the local list.
        MediaFilesHelper.mediaCountsLiveData.observe(viewLifecycleOwner, CallbackObserver(12, RobotNumsUpdater(this)))

    }

    fun refreshList() {
        // Runs first so no item keeps its show or selected state across the rebuild.
        clearSelection()
        displayItems.clear()

        var firstHead = ""
        val format = mViewBinding.mFileTimeTabLayout.getFormatTimeString()
        mediaList.forEach {
            val date =
                DateFormat.format(format, it.mediaItemInfo.timeInfo * 1000).toString()
            // For dates A, A, B the rows become [header A, item, item, header B, item]; with
            // mediaList out of date order, one date can get several headers.
            if (firstHead != date) {
                displayItems.add(MediaItemWrapperUi(null, true, date))
                firstHead = date
            }
            displayItems.add(MediaItemWrapperUi(it, false, firstHead))
        }
        // Unlike the liked list, photo and video counts are not set here.
        mViewBinding.emptyGroup.visibility = if (mediaList.isEmpty()) View.VISIBLE else View.GONE
        mViewBinding.mRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The item is matched by fileName. Unlike the liked list, nothing is removed, so an
        // unliked or deleted item stays in mediaList until the next refill.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val index = data?.getParcelableExtra<RobotMediaInfo>("media_info")
            val isFavor = data?.getBooleanExtra("media_like", false) ?: false
            val isDelete = data?.getBooleanExtra("media_delete", false) ?: false
            val findIndex = mediaList.find { it.mediaItemInfo.fileName == index?.fileName }
            findIndex?.let {
                viewModel.updateSelection(
                    it, isFavor, isDelete
                )
            }
            refreshList()
        }
    }


    override fun onResume() {
        super.onResume()
        //初始化展示
        mediaList.clear()
        // mediaList is cleared first, so repeated resumes do not duplicate items; it then mirrors
        // mediaItems as they are at resume time.
        viewModel.mediaItems.let {
            mediaList.addAll(it)
        }
        // Rebuilds the rows even when mediaItems is empty, which shows the empty group.
        refreshList()
        Logger2.log(6, "FilesHomeRobotFragment", "onResume")
    }


    /**
     * Enables the type tabs, hides the deselect button and clears show and selected on item rows,
     * skipping header rows with null wrappers. The cast throws unless the parent is a
     * FilesHomeFragment.
     */
    fun clearSelection() {
        mViewBinding.mFileTypeLayout.setItemEnable(true)
        mViewBinding.deselectAllTv.visibility = View.GONE
        displayItems.forEach {
            it.mediaItemWrapper?.controlState?.show = false
            it.mediaItemWrapper?.controlState?.selected = false
        }
        mViewBinding.mRecyclerView.adapter?.notifyDataSetChanged()
        (parentFragment as FilesHomeFragment).hideBottomLayout()
    }
}
