/*
 * Shows liked media items as a four-column grid grouped under date headers. mediaList holds the
 * items, and refreshList flattens them into displayItems, adding a header entry whenever the
 * formatted date changes. It then notifies the adapter and updates the photo and video counts from
 * the same list. The view model is shared with the hosting activity. A result for request 101 is
 * passed to the view model and drops the item if it is no longer liked, and each resume asks the
 * view model to update the liked list.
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
import app.media3.MediaFilesHelper

class FilesHomeLikesFragment : BaseVBFragment<FragmentHomeRobotFilesBinding>() {

    /**
     * The delegate expression runs when the fragment instance is built, so the flag is read once
     * per instance; the activity-scoped view model itself is resolved on first access.
     */
    val viewModel: BaseFilesViewModel by if (DeviceFilesActivity.useTuTkViewModel) activityViewModels<MedialTuTkViewModel>() else activityViewModels<MedialFilesViewModel>()
    /**
     * Rows for the adapter and the sticky header decoration: header rows carry a null wrapper and
     * the date text, item rows carry the wrapper and their group's date.
     */
    @JvmField val displayItems: ArrayList<MediaItemWrapperUi> = arrayListOf()

    /** The hosting files screen. */
    val filesActivity: DeviceFilesActivity
        get() = requireActivity() as DeviceFilesActivity
    /**
     * Changes here appear on screen only after refreshList rebuilds displayItems from this list.
     */
    val mediaList: ArrayList<MediaItemWrapper> = arrayListOf()
    val dialog: ProgressDialog by lazy {
        // dialog.ProgressDialog has no text or loading-mode setters; it shows a spinner only.
        ProgressDialog(requireContext())
    }

    val loadingDialog by lazy {
        // Built on first use; requireContext throws if that first use happens while the fragment
        // is detached.
        LoadingDialog(requireContext(), requireContext().getString(R.string.loading_souce))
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
        mViewBinding.emptyTv.setText(R.string.txt_no_data)
        mViewBinding.mFileTypeLayout.setFilesType(2)
        mViewBinding.mFileTimeTabLayout.mCallBack = LikesRefreshCallback(this)
        //取消全选
        mViewBinding.deselectAllTv.setOnClickListener {
            clearSelection()
        }

        mViewBinding.mFileTypeLayout.mCallBack = { LikesTabSwitchAction(this)(if (it == 1) 1 else 2) }

        val aboutAdapter = DeviceAboutAdapter(this)
        mViewBinding.mRecyclerView.adapter = aboutAdapter
        mViewBinding.mRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4).apply {
                (this as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 0 takes one of the four columns, so four such cells share
                            // a row; any other view type spans all four columns and gets a row of
                            // its own.
                            return if (aboutAdapter.getItemViewType(position) == 0) {
                                1
                            } else {
                                4
                            }
                        }
                    }
            }
        val decoration = HeadStickyDecoration(requireContext(), displayItems)
        // Replacing instead of only adding keeps a single decoration in slot 0 if initViews runs
        // again on the same RecyclerView; the decoration is given displayItems, which refreshList
        // clears and refills in place.
        if (mViewBinding.mRecyclerView.itemDecorationCount > DEFAULT_INDEX) {
            mViewBinding.mRecyclerView.removeItemDecorationAt(DEFAULT_INDEX)
        }
        mViewBinding.mRecyclerView.addItemDecoration(decoration, DEFAULT_INDEX)
        //错误信息
        viewModel.errorLiveData.observe(viewLifecycleOwner, CallbackObserver(13, LikesListReplaceCallback(this)))


        MediaFilesHelper.itemChangedLiveData.observe(viewLifecycleOwner, CallbackObserver(14, LikesItemUpdateCallback(this)))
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
            // For dates A, A, B the rows become [header A, item, item, header B, item]. A header
            // is added only when the date differs from the previous item's, so if mediaList is not
            // in date order, one date can get several headers.
            if (firstHead != date) {
                displayItems.add(MediaItemWrapperUi(null, true, date))
                firstHead = date
            }
            displayItems.add(MediaItemWrapperUi(it, false, firstHead))
        }
        mViewBinding.emptyGroup.visibility = if (mediaList.isEmpty()) View.VISIBLE else View.GONE
        mViewBinding.mRecyclerView.adapter?.notifyDataSetChanged()

        // mediaType 0 counts as a picture and 1 as a video; an item with any other value is in
        // neither count.
        val picList = mediaList.filter { it.mediaItemInfo.mediaType == 0 }
        val videoList =
            mediaList.filter { it.mediaItemInfo.mediaType == 1 }
        mViewBinding.mFileTypeLayout.setFilesPicNum(picList.size)
        mViewBinding.mFileTypeLayout.setFilesVideoNum(videoList.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with RESULT_OK is handled. The item is matched by fileName, and if
        // media_info is missing, the match is against a null fileName.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val index = data?.getParcelableExtra<RobotMediaInfo>("media_info")
            val isFavor = data?.getBooleanExtra("media_like", false) ?: false
            val isDelete = data?.getBooleanExtra("media_delete", false) ?: false
            val findIndex = mediaList.find { it.mediaItemInfo.fileName == index?.fileName }
            findIndex?.let {
                viewModel.updateSelection(
                    it, isFavor, isDelete
                )
                // Removal depends only on isFavor: a deleted item whose result still reports it as
                // liked stays in mediaList.
                if (!isFavor) {
                    mediaList.remove(it)
                }
            }
            // Runs even when no item matched, so every accepted result rebuilds the grid.
            refreshList()
        }
    }


    /**
     * Each resume asks the view model to update the liked list; nothing in this method copies the
     * result into mediaList.
     */
    override fun onResume() {
        super.onResume()
        //更新喜欢列表
        viewModel.updateSelectionList()
    }


    /**
     * Enables the type tabs again, hides the deselect button and clears show and selected on every
     * item row; header rows have a null wrapper and are skipped. The parentFragment cast requires
     * a FilesHomeFragment parent and throws otherwise.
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
