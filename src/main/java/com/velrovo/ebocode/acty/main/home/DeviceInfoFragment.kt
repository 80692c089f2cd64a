/*
 * Shows one robot's detail page: the live video view with a charging indicator, a name and type
 * header, a share countdown, and a list of setting items that changes with device type, IPC
 * version and language. initViews wires the listeners, then calls resumeViews to fill the header
 * and rebuild the item list, then starts observeDeviceInfo once the fragment is resumed. onResume
 * publishes this fragment's DeviceWrapInfo to a shared LiveData and reattaches the decoder surface
 * while reconnecting. onPause stops decoding and shows the last saved frame. The deviceItems list
 * is edited and sorted in place by resumeViews, and MyAdapter reads it by position.
 */
package com.velrovo.ebocode.acty.main.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import app.adapter.listener.ActionClickListener
import com.velrovo.ebocode.acty.main.ConnectViewModel
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.EboBaseFragment
import com.velrovo.ebocode.databinding.DeviceInfoItemBinding
import com.velrovo.ebocode.databinding.LayoutMainDeviceItemBinding
import com.velrovo.ebocode.device.DeviceInfoItem
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.files.DeviceFilesActivity
import com.velrovo.ebocode.service.PushHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import ebo.app.DeviceModels
import ebo.app.PushTokenStore
import event.DeviceEvent
import items.DeviceItemFactory
import functions.UnaryInvoker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.UpdatePopup
import util.DelayUtils
import app.util2.Logger2
import app.util2.VersionUtils
import videodecode.DecoderManager
import java.io.File

@SuppressLint("SetTextI18n")
class DeviceInfoFragment(mDeviceWrapInfo: DeviceWrapInfo) :
    EboBaseFragment<LayoutMainDeviceItemBinding>() {

    constructor() : this(DeviceWrapInfo())

    @JvmField val deviceWrapInfo = mDeviceWrapInfo

    val logTag = "DeviceInfoFragment"

    private var mLoading = false

    val deviceInfoViewModel: DeviceInfoViewModel by viewModels()

    val connectViewModel: ConnectViewModel by activityViewModels()

    /**
     * Read once, on first use, so getDeviceType, the header and the item list all keep the first
     * type even if deviceWrapInfo changes later.
     */
    private val lazyDeviceType by lazy { deviceWrapInfo.getDeviceType() }

    /** The firmware-update popup, built once by UpgradeStateObserver. */
    var upgradePopup: UpdatePopup? = null

    /** Shown while a sleep/wake command is on its way; DeviceStateObserver closes it. */
    val loadingDialog by lazy(LoadingDialogProvider(this))

    val lazyDeviceStatus = lazy(UdidProvider(this))

    @JvmField val lazyShareLimit = lazy(RobotIdProvider(this))

    /** Whether the auto-play list shows its mode settings (taken from the robot's menu info). */
    var isShowModeUi = false

    /**
     * Cleared by resetViews and on every onResume.
     */
    var isSharingTipsShown = false

    fun getDeviceType(): Int = lazyDeviceType

    /**
     * Cancels both queued charging-indicator runnables, so a pending show or hide cannot change
     * the indicator after the reset.
     */
    fun resetViews() {
        binding.fullZoomIv.visibility = View.INVISIBLE
        binding.datSizeTV.visibility = View.GONE
        binding.imageViewCharging.visibility = View.GONE
        isStatusHidden = false
        isSharingTipsShown = false
        binding.imageViewCharging.removeCallbacks(showRunnable)
        binding.imageViewCharging.removeCallbacks(hideRunnable)
    }

    /**
     * Needs a context, so it may only be read once the fragment is attached.
     */
    private val eboLevel by lazy { DelayUtils.getLanguageType(requireContext()) }

    /**
     * Built once from the default items plus the common items; the !! throws if there are no
     * defaults. resumeViews edits this same list, and the adapter picks up the edits only after
     * notifyDataSetChanged.
     */
    val deviceItems by lazy {
        DeviceWrapInfo.defaultDeviceItems()!!.toMutableList().apply {
            addAll(DeviceWrapInfo.defaultCommonItems())
        }
    }

    override fun createViewBinding() = LayoutMainDeviceItemBinding.inflate(layoutInflater)

    override fun initViews() {

        binding.offlineTv.text =
            if (deviceWrapInfo.isEffective) getString(R.string.txt_disconnected)
            else getString(R.string.txt_invalid)

        binding.offlineTv.alpha = 1f

        // the list sits inside a NestedScrollView, so it never scrolls on its own
        binding.recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }
        // Lets the surrounding scroll view take all scroll gestures.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = MyAdapter()

        binding.myTextureView.fullMode = true
        // The callback's argument is cast to Boolean, so it must be one.
        binding.myTextureView.attachCallBack = UnaryInvoker { visibilityChange(it as Boolean) }
        binding.sleepIv.setOnClickListener(DeviceInfoClickListener(binding.sleepIv, this, 2))

        binding.myTextureView.setOnClickListener {
            // The view model is scoped to the activity, so the host activity sees this flag.
            connectViewModel.fullScreen.value = true
        }

        binding.reconnectTv.setOnClickListener {
            // The returned LiveData is observed with the view lifecycle, so observation ends when
            // the view is destroyed; the results are not used here.
            deviceInfoViewModel.reConnectDevice(deviceWrapInfo).observe(viewLifecycleOwner) {
            }
        }

        /**
         * 先resume
         */
        resumeViews()

        // launchWhenResumed suspends the block while the fragment is paused and continues it on
        // the next resume.
        lifecycleScope.launchWhenResumed { observeDeviceInfo() }

    }

    @JvmField var isStatusHidden = false
    val hideRunnable: Runnable = Runnable {
        binding.imageViewCharging.visibility = View.GONE
    }

    /**
     * Each run shows the indicator and restarts a single 10-second (10 * 1000 ms) hide timer,
     * because any queued show or hide is removed first.
     */
    val showRunnable: Runnable = Runnable {
        binding.imageViewCharging.visibility = View.VISIBLE
        binding.imageViewCharging.removeCallbacks(showRunnable)
        binding.imageViewCharging.removeCallbacks(hideRunnable)
        binding.imageViewCharging.postDelayed(hideRunnable, 10 * 1000)
    }

    /**
     * The stream background and progress bar update on every call, but the indicator only changes
     * while streaming. With hasView true and no hide queued, the indicator shows and hides after
     * 10000 ms; with hasView false and a hide queued, it hides at once. With no handler (view not
     * attached), hideQueued is false. Handler.hasCallbacks needs API level 29.
     */
    private fun visibilityChange(hasView: Boolean) {
        binding.myTextureView.defaultBgByStream = hasView
        if (hasView) binding.mProgressBar.visibility = View.GONE
        if (!deviceWrapInfo.isStreaming) return
        val hideQueued = binding.imageViewCharging.handler?.hasCallbacks(hideRunnable) == true
        if (!hasView && hideQueued) {
            hideRunnable.run()
        } else if (hasView && !hideQueued) {
            binding.imageViewCharging.visibility = View.VISIBLE
            binding.imageViewCharging.removeCallbacks(showRunnable)
            binding.imageViewCharging.postDelayed(hideRunnable, 10 * 1000)
        }
    }

    inner class MyAdapter :
        BaseRecycleViewAdapter<DeviceInfoItemBinding, DeviceInfoItem>(
            requireContext(),
            deviceItems
        ) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
        ) = DeviceInfoItemBinding.inflate(inflater, parent, false)

        override fun bindHolder(binding: DeviceInfoItemBinding, holder: MyViewHolder<DeviceInfoItemBinding>) {
            // The item is looked up by the holder's current position in the fragment's list.
            val deviceItem = deviceItems[holder.adapterPosition]

            val leftIconRes = deviceItem.icon
            binding.iconIv.setImageResource(leftIconRes)

            binding.nameTv.setText(deviceItem.name)
            val deviceAction = deviceItem.action
            // For action 12 the name gets the device label appended after a dash, as "Name-Label".
            if (deviceAction == 12) {
                binding.nameTv.text =
                    "${binding.nameTv.text}-${DeviceModels.getDeviceLabel(lazyDeviceType)}"
            }
            val visibility = if (deviceItem.state == 1) View.VISIBLE else View.GONE
            binding.iconTipsIv.visibility = visibility

            // The tip dot is tinted gray while streaming and red otherwise.
            if (deviceWrapInfo.isStreaming) {
                binding.iconTipsIv.background.setTint(Color.parseColor("#DCDCE1"))
            } else {
                binding.iconTipsIv.background.setTint(Color.parseColor("#FF324B"))
            }

            // 更新共享需要显示小红点
            if (deviceWrapInfo.isStreaming) {
                binding.inviteNumTips.background =
                    ContextCompat.getDrawable(context, R.drawable.circle_gray_shape)
            } else {
                binding.inviteNumTips.background =
                    ContextCompat.getDrawable(context, R.drawable.circle_blue_shape)
            }
            binding.inviteNumTips.text =
                deviceWrapInfo.info.mShareLimitInfo.share_count.toString()
            // The badge text is always set, but the badge shows only for action 6 with a share
            // count above 0.
            if (deviceAction == 6 && deviceWrapInfo.info.mShareLimitInfo.share_count > 0) {
                binding.inviteNumTips.visibility = View.VISIBLE
            } else {
                binding.inviteNumTips.visibility = View.GONE
            }

            binding.root.setOnClickListener(ActionClickListener(binding.root, holder, 3, this@DeviceInfoFragment))

            // The checks run in order, and the first one that matches decides. Actions 11 and 12
            // are never selected. Any other item is selected while streaming or without
            // permission. After that, actions 2 to 4 are not selected, an ineffective device
            // selects the rest, and 5, 6 and 9 are not selected. Other items follow isOffline.
            // Example: action 9 on an effective, permitted device that is not streaming gives
            // false; action 7 on an offline one gives true.
            binding.root.isSelected = if (deviceAction == 11 || deviceAction == 12) {
                false
            } else if (deviceWrapInfo.isStreaming || !deviceWrapInfo.hasPermission(deviceAction)) {
                true
            } else if (deviceAction == 2 || deviceAction == 3 || deviceAction == 4) {
                false
            } else if (!deviceWrapInfo.isEffective) {
                true
            } else if (deviceAction == 5 || deviceAction == 6 || deviceAction == 9 ||
                deviceAction == 11 || deviceAction == 12
            ) {
                false
            } else {
                deviceWrapInfo.isOffline
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the view model has the device before any view code or listener uses
        // it.
        deviceInfoViewModel.deviceInfo = deviceWrapInfo
    }

    override fun onResume() {
        super.onResume()
        val liveData = DeviceSettingsHelper.deviceInfoLiveData

        val liveDataValue = liveData.value
        // The value is posted only when it differs by equals, so resuming the same device sends no
        // repeat. postValue delivers later, so the value read right after may still be the old
        // one.
        if (liveDataValue != deviceWrapInfo) liveData.postValue(deviceWrapInfo)

        isSharingTipsShown = false

        // The observer is removed before observeForever adds it back, so it stays registered once
        // over many resumes. An observeForever observer is not bound to a lifecycle and stays
        // until it is removed.
        if (deviceWrapInfo.isReconnecting()) {
            val myTextureView = binding.myTextureView
            myTextureView.mStartDecode = true
            myTextureView.mSurface?.let { DecoderManager.setSurface(it) }
            DecoderManager.surfaceLiveDataView.run {
                removeObserver(myTextureView.observer)
                observeForever(myTextureView.observer)
            }
        }
    }

    /**
     * -100 means no countdown loop has started yet.
     */
    var lastRemainingSeconds = -100
    fun resumeViews() {

        Logger2.log(Log.ERROR, logTag, "resumeViews: ${deviceWrapInfo.info.getUDID()}")

        binding.sleepIv.isVisible = deviceWrapInfo.canUseIpc()
        binding.eboNameTv.isVisible = false

        binding.eboNameTv.text = """
                ${deviceWrapInfo.info.getRobotName()}(${deviceWrapInfo.info.robotId})
                """.trimIndent()

        binding.eboTypeTv.text = DeviceModels.getDeviceLabel(lazyDeviceType)

        if (lazyDeviceType == 4) {
            binding.eboIcon.setImageResource(R.drawable.splash_icon_pe)
        } else {
            binding.eboIcon.setImageResource(R.drawable.splash_icon_new)
        }
        // A sharing_time of 0 hides the countdown row.
        if (deviceWrapInfo.info.mShareLimitInfo.sharing_time != 0) {
            binding.shareLimitLL.visibility = View.VISIBLE

            // 倒计时
            val currentTime = System.currentTimeMillis() / 1000
            // Remaining seconds = sharing_time − (now − start_time). Example: sharing_time 7200
            // and a start 3000 s ago give 4200, shown as 01:10:00 (4200/3600 = 1 hour, 600/60 = 10
            // minutes, 0 seconds).
            val remainingTime =
                deviceWrapInfo.info.mShareLimitInfo.sharing_time - (currentTime - deviceWrapInfo.info.mShareLimitInfo.start_time).toInt()
            if (remainingTime < 0) {
                showSharingTimeTips()
            } else {
                val hours = remainingTime / 3600
                val minutes = (remainingTime - hours * 3600) / 60
                val seconds = remainingTime - hours * 3600 - minutes * 60
                val hmsTimeFormatted = "${padTwoDigits(hours)}:${padTwoDigits(minutes)}:${padTwoDigits(seconds)}"
                binding.shareLimitTv.text = hmsTimeFormatted
                // 如果服务器更新了剩余时间，则重置为该剩余时间，便于后续倒计时
                if (lastRemainingSeconds == -100) {
                    lastRemainingSeconds = remainingTime
                    lifecycleScope.launch {
                        while (lastRemainingSeconds > 0) {
                            delay(1000)
                            lastRemainingSeconds--
                        }
                    }
                } else {
                    lastRemainingSeconds = remainingTime
                }
            }
        } else {
            binding.shareLimitLL.visibility = View.GONE
        }

        val isShowSuperLabel = deviceWrapInfo.isSuperOwner

        // The lock group is hidden when the user is the super owner.
        binding.lockGroup.isVisible = !isShowSuperLabel

        // The avatar and its click listener are set only when admin info exists; the default icon
        // shows while loading and on error.
        deviceWrapInfo.info.mAdminInfo?.let {
            Glide.with(this)
                .load(it.avatar)
                .circleCrop()
                .placeholder(R.drawable.icon_ebo_default)
                .error(R.drawable.icon_ebo_default)
                .into(binding.superIv)
            binding.superIv.setOnClickListener(DeviceInfoClickListener(binding.superIv, this, 1))
        }

        // For types 3 and up, only the first item with action 1 and the first with action 5 are
        // removed. Each item below is added only if no item with its action exists yet, so
        // repeated resumeViews calls add no duplicates.
        if (lazyDeviceType >= 3) {
            deviceItems.indexOfFirst { it.action == 1 }.takeIf { it != -1 }
                ?.let(deviceItems::removeAt)

            deviceItems.indexOfFirst { it.action == 5 }.takeIf { it != -1 }
                ?.let(deviceItems::removeAt)

            if (lazyDeviceType == 10) {

                val maskSetting = DeviceItemFactory.create(9)

                // run receives the found item; the elvis adds the new item only when nothing was
                // found.
                deviceItems.firstOrNull() { it.action == 9 }.run {
                    this ?: deviceItems.add(maskSetting)
                }

                // The minimum IPC version for the action 10 item depends on the language type. It is
                // v2.4.22 for types 2 and 10 (Chinese), and v2.4.25 otherwise.
                if (DelayUtils.getLanguageType(requireContext()) == 2 || DelayUtils.getLanguageType(requireContext()) == 10) {
                    if (VersionUtils.isVersionAtLeast(deviceWrapInfo.info.getVersionIpc(), "v2.4.22")) {

                        val ptzSettings = DeviceItemFactory.create(10)

                        deviceItems.firstOrNull() { it.action == 10 }.run {
                            this ?: deviceItems.add(ptzSettings)
                        }
                    }
                } else {
                    if (VersionUtils.isVersionAtLeast(deviceWrapInfo.info.getVersionIpc(), "v2.4.25")) {

                        val ptzSettings = DeviceItemFactory.create(10)
                        deviceItems.firstOrNull() { it.action == 10 }.run {
                            this ?: deviceItems.add(ptzSettings)
                        }
                    }
                }

                val cruiseSetting = DeviceItemFactory.create(11)
                deviceItems.firstOrNull() { it.action == 11 }.run {
                    this ?: deviceItems.add(cruiseSetting)
                }

            }

            // 遍历 deviceItems 集合查找action为12的元素
            val loggerSetting = DeviceItemFactory.create(12)
            deviceItems.firstOrNull { it.action == 12 }.run { this ?: deviceItems.add(loggerSetting) }

            // Sorting is skipped for lists of 0 or 1 item. The adapter is then told the whole list
            // changed, because items may have been removed, added and reordered.
            if (deviceItems.size > 1) deviceItems.sortWith(MultiTypeComparator(2))
            binding.recyclerView.adapter?.notifyDataSetChanged()
        } else {

            // Every action 12 item is removed, not just the first one.
            deviceItems.removeAll { it.action == 12 }
            if (deviceItems.size > 1) deviceItems.sortWith(MultiTypeComparator(3))
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Pads values below 10 with one leading zero: 5 gives "05", 12 gives "12". Callers pass only
     * non-negative parts.
     */
    fun padTwoDigits(number: Int) = if (number < 10) "0$number" else "$number"

    /**
     * Posts a code-0 event for this device's UDID to the shared device-event LiveData. resumeViews
     * posts it again on every call while the remaining time is negative.
     */
    fun showSharingTimeTips() {
        PushHelper.deviceEvents.postValue(
            DeviceEvent(
                0,
                deviceWrapInfo.info.getUDID(),
                getString(R.string.txt_sharing_time_tips_title),
                getString(R.string.txt_sharing_ends_tips_content)
            )
        )
    }

    /**
     * The stored frame path is keyed per device by UDID. If no path is stored or the file is
     * missing, the offline drawable is used instead of a decoded frame.
     */
    fun loadLastBitmap() {
        val lastBitmapKey = "last_bitmap_key${deviceWrapInfo.info.getUDID()}"
        val bitmapPath = PushTokenStore.kv.decodeString(lastBitmapKey, "")
        val file = File(bitmapPath)

        if (!file.exists()) {
            binding.offlineIv.setImageResource(R.drawable.device_offline_icon)
            return
        }

        val lastBitmap = BitmapFactory.decodeFile(bitmapPath)
        binding.offlineIv.setImageBitmap(lastBitmap)
    }


    /**
     * While reconnecting, the progress bar and last saved frame cover the video before decoding
     * stops. The upgrade popup is dismissed on every pause.
     */
    override fun onPause() {
        super.onPause()
        if (deviceWrapInfo.isReconnecting()) {
            binding.mProgressBar.visibility = View.VISIBLE
            binding.offlineIv.visibility = View.VISIBLE
            loadLastBitmap()
            binding.myTextureView.stopDecoding(deviceWrapInfo.info.getUDID(), true)
        }
        upgradePopup?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the device-files screen, whatever its result code, stops the camera
        // again on the IO dispatcher.
        if (requestCode == DEVICE_FILES) {
            deviceInfoViewModel.run { viewModelScope.launch(Dispatchers.IO) { cameraStop() } }
        }
    }

    fun openDeviceFiles() {
        // The camera is stopped first, then static fields that DeviceFilesActivity reads are set,
        // so they must be assigned before the activity starts. useTuTkViewModel is true only with
        // new firmware and an IPC version of at least v1.3.6.
        deviceInfoViewModel.run { viewModelScope.launch(Dispatchers.IO) { cameraStop() } }
        DeviceFilesActivity.useTuTkViewModel =
            deviceWrapInfo.hasNewFirmware() && VersionUtils.compareFirmwareVersion(deviceWrapInfo.info.getVersionIpc(), "v1.3.6") >= 0
        DeviceSettingsHelper.deviceName = deviceWrapInfo.info.getUDID()
        val intent = Intent(requireContext(), DeviceFilesActivity::class.java)
        startActivityForResult(intent, DEVICE_FILES)
    }


    companion object {
        /**
         * The request code that onActivityResult matches to know the device-files screen has
         * returned.
         */
        private const val DEVICE_FILES = 0x15
        const val companionValue = 0
    }

}
