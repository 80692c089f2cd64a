/*
 * Hosts the files screen: a ViewPager2 of tabs, a tab layout that follows page changes, a select
 * button and a bottom action bar. It observes device info, media counts and the shared view
 * model's speed data, passing each one to its own handler. The tab fragments are created lazily.
 * FilesHomeDownLoadedFragment calls hideBottomLayout from clearSelection to leave selection mode.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.velrovo.ebocode.databinding.FragmentHomeFilesBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.files.DeviceFilesActivity
import com.velrovo.ebocode.device.files.viewModel.BaseFilesViewModel
import com.velrovo.ebocode.device.files.viewModel.MedialFilesViewModel
import com.velrovo.ebocode.device.files2.MedialTuTkViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment
import app.media3.MediaFilesHelper
import app.pager.TabPagerAdapter

class FilesHomeFragment : BaseVBFragment<FragmentHomeFilesBinding>() {


    /**
     * This must pick the same class as FilesHomeDownLoadedFragment so that activityViewModels
     * returns one shared instance.
     */
    val viewModel: BaseFilesViewModel by if(DeviceFilesActivity.useTuTkViewModel){
        activityViewModels<MedialTuTkViewModel>()
    } else {
        activityViewModels<MedialFilesViewModel>()
    }

    /**
     * Each tab fragment is built on the first read of its lazy value.
     */
    @JvmField
    val robotFragment = lazy(FilesHomeRobotFragmentFactory)
    @JvmField
    val downloadedFragment = lazy(DownLoadedFragmentFactory)
    @JvmField
    val likesFragment = lazy(LikesFragmentFactory)

    override fun createViewBinding(): FragmentHomeFilesBinding {
        return FragmentHomeFilesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.backIv.setOnClickListener{
            requireActivity().finish()
        }

        viewBinding.robotAvailableView.scrollView = viewBinding.spaceView

        // Enters or leaves selection mode on the current tab and sets up the bottom bar for it.
        viewBinding.selectedTv.setOnClickListener(FilesHomeActionClickListener(viewBinding.selectedTv, this, 1))

        viewBinding.mFileTabLayout.mCallBack = HomeTabSelectCallback(this@FilesHomeFragment)

        viewBinding.viewPager.setAdapter(TabPagerAdapter(this@FilesHomeFragment))

        // Page selection sets the tab layout's type to the page position, and during a swipe the
        // offset and position go to the tab layout on every scroll frame.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.mFileTabLayout.setFilesType(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                viewBinding.mFileTabLayout.onPageScrolled(positionOffset, position)
            }
        })

        DeviceSettingsHelper.deviceInfoLiveData.observe(this@FilesHomeFragment,
            CallbackObserver(6, FilesHomeOnlineStatusCallback(this@FilesHomeFragment)))

        MediaFilesHelper.mediaCountsLiveData.observe(this@FilesHomeFragment,
            CallbackObserver(7, HomeFilesCountHandler(this@FilesHomeFragment)))

        viewModel.speedLiveData.observe(this@FilesHomeFragment,
            CallbackObserver(8, HomeRobotAvailableHandler(this@FilesHomeFragment)))
    }


    /**
     * The slide distance is 108dp turned into pixels, with +0.5 for rounding: at density 3 that is
     * 324.5px, animated over 300 ms.
     */
    fun hideBottomLayout(){

        // 离开编辑状态：收起底部操作栏，恢复标签、翻页手势和选择按钮的初始状态
        viewBinding.filesManager.bottomLayout
            .animate()
            .translationY(108 * resources.displayMetrics.density + 0.5f)
            .setDuration(300)
            .start()

        viewBinding.mFileTabLayout.setItemEnable(true)

        viewBinding.viewPager.setUserInputEnabled(true)

        viewBinding.selectedTv.isSelected = false

        viewBinding.selectedTv.text = getString(R.string.txt_select)
    }
}
