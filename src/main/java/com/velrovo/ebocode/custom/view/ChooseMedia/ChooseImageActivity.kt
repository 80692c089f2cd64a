package com.velrovo.ebocode.custom.view.ChooseMedia

import android.view.View
import androidx.core.content.ContextCompat
import app.media.choose.ChooseImageActionListener
import app.media.choose.FolderAdapter
import app.media.choose.FolderClickListener
import app.media.choose.ImageAndVideoBean
import app.media.choose.LoadFoldersTask
import app.media.choose.MediaFolder
import app.media.choose.MediaGridAdapter
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityChooseImageViewBinding
import com.zenlero.ebo.intl.R

/**
 * Media chooser on the phone's MediaStore: a grid of one folder's images and/or videos with a
 * folder list that drops down from the title. Extras: "showVideo" (0 images and videos, 1 images,
 * 2 videos) and "singleChoose". Done returns the picked bean as "REQUEST_CODE_VIDEOSTR" with
 * RESULT_OK. The caller asks for the storage permission first. LoadFoldersTask scans in the
 * background and fills the grid; the app/media/choose classes do the rest.
 */
class ChooseImageActivity : EboBaseActivity<ActivityChooseImageViewBinding>() {
    companion object {
        @JvmField
        val INIT_FLAG = 0

        /**
         * Shows the folder list, marking the folder shown now; a tap switches the grid to that
         * folder (FolderClickListener). Nothing happens before the scan has finished.
         */
        @JvmStatic
        fun showFolderList(activity: ChooseImageActivity) {
            val folders = activity.folderList ?: return
            val adapter = FolderAdapter(activity, folders, activity.selectedFolderIndex)
            activity.mViewBinding.folderListView.adapter = adapter
            activity.mViewBinding.folderListView.onItemClickListener = FolderClickListener(activity, adapter)
            activity.mViewBinding.folderLayout.visibility = View.VISIBLE
        }
    }

    /** Name of the "all" folder of each media type; LoadFoldersTask keys the folder map by it. */
    @JvmField
    var ALL_PHOTO_AND_VIDEO = "所有图片和视频"

    @JvmField
    var ALL_PHOTO = ""

    @JvmField
    var ALL_VIDEO = ""

    @JvmField
    var mediaType = 0

    /** True for single choice. */
    @JvmField
    var adapterMode = false

    /** Items of the folder shown in the grid; the grid adapter holds this same list. */
    @JvmField
    val mediaList = ArrayList<ImageAndVideoBean>()

    @JvmField
    var mFolderMap: MutableMap<Any?, Any?>? = null

    @JvmField
    var folderList: ArrayList<MediaFolder>? = null

    @JvmField
    var selectedFolderIndex = 0

    @JvmField
    var mediaAdapter: MediaGridAdapter? = null

    override fun createViewBinding() = ActivityChooseImageViewBinding.inflate(layoutInflater)

    override fun initViews() {
        ALL_PHOTO = getString(R.string.txt_all_photos)
        ALL_VIDEO = getString(R.string.txt_all_videos)
        mediaType = intent.getIntExtra("showVideo", 0)
        adapterMode = intent.getBooleanExtra("singleChoose", false)
        mViewBinding.backIv.setOnClickListener(ChooseImageActionListener(mViewBinding.backIv, this, 0))
        mViewBinding.titleLayout.setOnClickListener(ChooseImageActionListener(mViewBinding.titleLayout, this, 1))
        mViewBinding.folderLayout.setOnClickListener(ChooseImageActionListener(mViewBinding.folderLayout, this, 2))
        mViewBinding.tvDone.setOnClickListener(ChooseImageActionListener(mViewBinding.tvDone, this, 3))
        mViewBinding.ivArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.choose_image_down))
        LoadFoldersTask(this).execute()
    }
}
