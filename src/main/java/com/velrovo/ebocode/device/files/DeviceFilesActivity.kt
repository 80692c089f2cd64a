/*
 * Hosts a device media browser that swaps a home fragment and a per-type listing fragment inside
 * mFrameContent, backed by one of two view model classes picked by a static flag. Before layout
 * the view model is attached and the screen is kept on. initViews then feeds it the live device
 * info and shows the home fragment. The show methods and onBackPressed share typeFragment: when it
 * is non-null, a listing sits over the hidden home fragment.
 */
package com.velrovo.ebocode.device.files

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityDeviceFilesBinding
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.about.FunctionObserver
import com.velrovo.ebocode.device.files.fragment.FilesHomeFragment
import com.velrovo.ebocode.device.files.fragment.FilesTypeFragment
import com.velrovo.ebocode.device.files.viewModel.BaseFilesViewModel
import com.velrovo.ebocode.device.files.viewModel.MedialFilesViewModel
import com.velrovo.ebocode.device.files2.MedialTuTkViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.Logger2
import mavlink.MavlinkPacketFactory

class DeviceFilesActivity : EboBaseActivity<ActivityDeviceFilesBinding>() {

    companion object {
        /**
         * Read only when the viewModel delegate is built with the activity, so it must be set
         * before launch to take effect.
         */
        @JvmField var useTuTkViewModel = false
    }

    // The flag decides which view model implementation backs this screen
    private val viewModel: BaseFilesViewModel by if (useTuTkViewModel)
        this.viewModels<MedialTuTkViewModel>()
    else this.viewModels<MedialFilesViewModel>()

    /**
     * Back uses this to decide between returning home and the exit check.
     */
    private var typeFragment: FilesTypeFragment? = null
    private val homeFragment: FilesHomeFragment by lazy { FilesHomeFragment() }

    /** Edge of a square thumbnail in the 4-column media grids, in pixels. */
    val thumbnailSize: Int by lazy { resources.displayMetrics.widthPixels / 4 }
    /**
     * Starting at 0 makes the first back press always just show the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * Home is added once and afterwards only shown, so its state is kept. RESUMED lifts the
     * STARTED cap set when a listing opened, and any listing is removed in the same transaction.
     */
    fun showHomeFragment() {
        supportFragmentManager.beginTransaction().apply {
            if (homeFragment.isAdded) {
                show(homeFragment)
            } else add(R.id.mFrameContent, homeFragment)
            setMaxLifecycle(homeFragment, Lifecycle.State.RESUMED)
            typeFragment?.let {
                remove(it)
                typeFragment = null
            }
        }.commit()
    }

    /**
     * fileType 0 marks photos. Home is capped at STARTED and hidden rather than removed, so it
     * returns without being rebuilt.
     */
    fun showPhotoFilesType(timeInfo: Int) {
        val fragment = FilesTypeFragment().also {
            it.arguments = Bundle().apply {
                putInt("type", timeInfo)
                putInt("fileType", 0)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            setMaxLifecycle(homeFragment, Lifecycle.State.STARTED)
            hide(homeFragment)
            add(R.id.mFrameContent, fragment)
        }.commit()
        typeFragment = fragment
    }

    /**
     * Same as the photo variant except fileType is 1.
     */
    fun showVideoFilesType(timeInfo: Int) {
        val fragment = FilesTypeFragment().also {
            it.arguments = Bundle().apply {
                putInt("type", timeInfo)
                putInt("fileType", 1)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            setMaxLifecycle(homeFragment, Lifecycle.State.STARTED)
            hide(homeFragment)
            add(R.id.mFrameContent, fragment)
        }.commit()
        typeFragment = fragment
    }

    override fun onBackPressed() {
        if (typeFragment != null) {
            showHomeFragment()
            return
        }
        // A press at 10000 ms stores that time. A second press at 11500 ms (1500 < 2000) exits,
        // while one at 12500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.showToast(R.string.txt_click_again_to_exit)
        }
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.attach(this)
    }

    override fun initViews() {
        // Offline updates only store the wrapper. Online ones register the packet listener and
        // then either send a factory-built request or call onStorageReady at once.
        DeviceSettingsHelper.getDeviceInfoLiveData().observe(this, FunctionObserver(14, { obj: DeviceWrapInfo? ->
            obj?.let {
                val model = viewModel
                model.deviceWrapInfo = it
                if (!it.isOffline()) {
                    it.addListener(model.packetListener)
                    // Ask the device for its SD card status first when required
                    if (it.hasNewFirmware()) {
                        Logger2.log(6, "MedialFilesViewModel", "sendGetSDCardStatus:")
                        val packet2 = MavlinkPacketFactory.create(40156)
                        model.sendPacket(packet2.encodePacket())
                    } else {
                        model.onStorageReady()
                    }
                    // observeForever is not tied to this activity's lifecycle.
                    it.status.retryLive.observeForever(model.stateObserver)
                }
            }
        }))
        showHomeFragment()
    }

    override fun createViewBinding() = ActivityDeviceFilesBinding.inflate(
        this.layoutInflater,
        null,
        false)
}
