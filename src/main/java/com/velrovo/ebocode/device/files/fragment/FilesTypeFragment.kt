package com.velrovo.ebocode.device.files.fragment

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.pager.TabPagerAdapter
import com.velrovo.ebocode.databinding.FragmentFilesTypeBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment

/**
 * One media source (argument "type": 0 robot, 1 downloaded, 2 liked) shown as three pages:
 * photos, security videos and videos. Argument "fileType" picks the first page shown
 * (0 photos, 1 videos).
 */
class FilesTypeFragment : BaseVBFragment<FragmentFilesTypeBinding>() {

    companion object {
        /** Source "type" 1: files downloaded to the phone, where removing means deleting. */
        const val SELECTION_DELETES = 1

        /** Source "type" 2: liked files, where removing means unliking. */
        const val SELECTION_LIKES = 2
    }

    @JvmField
    val photosFragment = lazy(PhotosFragmentFactory(this))

    @JvmField
    val securityVideosFragment = lazy(SecurityVideosFragmentFactory(this))

    @JvmField
    val videosFragment = lazy(FilesVideosFragmentFactory(this))

    /** The source of the files, read from the "type" argument (-1 when absent). */
    val selectionMode: Int by lazy(FilesTypeArgumentProvider(this))
    private val fileType: Int by lazy(FileTypeArgumentGetter(this))

    override fun createViewBinding(): FragmentFilesTypeBinding {
        return FragmentFilesTypeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.backIv.setOnClickListener(FilesTypeClickListener(viewBinding.backIv, this, 0))
        viewBinding.selectTv.setOnClickListener(FilesTypeClickListener(viewBinding.selectTv, this, 1))
        viewBinding.mFilesDirTypeLayout.setFilesType(selectionMode)
        viewBinding.mFilesDirTypeLayout.mCallBack = PageSelectInvoker(this)
        viewBinding.viewPager.adapter = TabPagerAdapter(this)
        viewBinding.viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
        // Videos open on the last page; photos on the first.
        viewBinding.viewPager.setCurrentItem(if (fileType == 1) 2 else 0, false)
    }

    /**
     * Leaves selection mode on this page: the select toggle, the tabs and swiping come back.
     * Called by a child page when it leaves its own selection mode.
     */
    fun resetSelection() {
        // The children may call this while this view is being torn down.
        if (view == null) return
        viewBinding.selectTv.isSelected = false
        viewBinding.selectTv.text = getString(R.string.txt_select)
        viewBinding.viewPager.isUserInputEnabled = true
        viewBinding.mFilesDirTypeLayout.setItemEnable(true)
    }

    /** Enters (true) or leaves (false) selection mode, as a tap on the select toggle would. */
    fun changeSelection(selected: Boolean) {
        if (selected == viewBinding.selectTv.isSelected) return
        viewBinding.selectTv.performClick()
    }

    /** Keeps the tabs in step with swipes of the pager. */
    class PageChangeCallback(private val fragment: FilesTypeFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            fragment.viewBinding.mFilesDirTypeLayout.setSelectedType(position)
        }
    }

    /** Tab taps move the pager to that page. */
    class PageSelectInvoker(fragment: FilesTypeFragment) : functions.UnaryInvoker {
        private val selector = TypePageSelector(fragment)

        override fun invoke(arg1: Any?): Any? {
            selector(arg1 as Int)
            return Unit
        }
    }
}
