/*
 * Reconfigures the live screen when the selected device changes: it copies the device into the
 * live view model, starts background pollers on that model's scope, fills the settings view model,
 * then rebuilds the joystick scenes and header icons. Values set early are read later in the same
 * call, so order matters: the settings model's firmware flags must be set before the guide
 * decision, and the live model's device helper before the connection checks. One low-battery
 * observer is kept across calls, the previous one being removed before the new device's message
 * stream is observed.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.transition.Scene
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.device.live.viewModel.cameraKeepAlivePoller
import com.velrovo.ebocode.device.live.viewModel.hatStatusPacketPoller
import com.velrovo.ebocode.device.live.viewModel.hatStatusPacketSender
import com.zenlero.ebo.intl.R
import ebo.app.DeviceModels
import ebo.app.PushTokenStore
import coroutine.CoroutineLauncher
import app.util2.CountryUtils
import app.util2.Logger2
import app.util2.VersionUtils
import kotlinx.coroutines.Dispatchers
import java.util.Locale

/**
 * 设备切换回调：更新 LiveViewModel、LiveSetViewModel 及直播界面
 */
class DeviceChangeHandler(private val activity: DeviceLiveActivity) : (DeviceWrapInfo?) -> Unit {

    /**
     * Undoes the observer registered by the previous call; null when that device had no message
     * stream.
     */
    private var removeLowBatteryObserver: (() -> Unit)? = null

    override fun invoke(info: DeviceWrapInfo?) {
        val lm = activity.liveViewModel
        val kv = PushTokenStore.kv
        // Mode is 1 when tracking_type is off, otherwise 3 for tracking_person_NEAR and 2 if not;
        // tracking_type defaults to true, so an empty store gives 2.
        lm.currentMode = if (kv.decodeBool("tracking_type", true)) {
            if (kv.decodeBool("tracking_person_NEAR", false)) 3 else 2
        } else {
            1
        }
        if (info != null) {
            Logger2.log(4, "LiveViewModel", "设备对象:", info.info.toString())
        }
        lm.deviceHelper = info
        val deviceInfo = info?.info
        lm.deviceInfo = deviceInfo
        val udid: String? = deviceInfo?.udid
        // A null info or udid leaves an empty id rather than null.
        lm.deviceUid = udid ?: ""
        if (lm.deviceHelper?.hasNewFirmware() == true) {
            // observeForever is not tied to a lifecycle, and nothing in this handler removes this
            // observer.
            lm.deviceHelper?.status?.errorLive?.observeForever(lm.stateObserver)
        }
        val deviceHelper = lm.deviceHelper
        if (deviceHelper != null) {
            deviceHelper.addListener(lm.deviceEventListener)
            // The status sender runs only for non-SE models, while the status poller below runs
            // for every device.
            if (!DeviceModels.isSeVariant(deviceHelper.deviceType)) {
                CoroutineLauncher.launch(lm.viewModelScope, Dispatchers.IO, { lm.hatStatusPacketSender(this) }, 2)
            }
            val dispatcher = Dispatchers.IO
            CoroutineLauncher.launch(lm.viewModelScope, dispatcher, { lm.hatStatusPacketPoller(this) }, 2)
            // The camera keep-alive poller starts for SE models whose IPC version is at least
            // v1.3.18, or whenever isV2_4_24Supported is true.
            val shouldStartIpcPoller = DeviceModels.isSeVariant(deviceHelper.deviceType) &&
                VersionUtils.isVersionAtLeast(deviceHelper.info.versionIpc, "v1.3.18")
            val supported = lm.isV2_4_24Supported()
            if (shouldStartIpcPoller || supported) {
                CoroutineLauncher.launch(lm.viewModelScope, dispatcher, { lm.cameraKeepAlivePoller(this) }, 2)
            }
        }
        val liveSetViewModel = activity.liveSetViewModel
        val deviceInfo2 = info?.info
        liveSetViewModel.deviceInfo = deviceInfo2
        if (deviceInfo2 != null) {
            CameraChannel.addListener(liveSetViewModel.deviceEventListener)
            // Speed level is enabled for type ids 3 and above; with a null info these three flags
            // keep whatever an earlier call set.
            liveSetViewModel.speedLevelEnabled =
                DeviceModels.getDeviceTypeId(deviceInfo2.machineVersion) >= 3
            liveSetViewModel.isV2Firmware =
                DeviceModels.isAir(DeviceModels.getDeviceTypeId(deviceInfo2.machineVersion))
            liveSetViewModel.isV1Firmware =
                DeviceModels.isSeVariant(DeviceModels.getDeviceTypeId(deviceInfo2.machineVersion))
        }
        // The periodic check starts even when no device is given.
        liveSetViewModel.startPeriodicCheck()
        // All four scenes are rebuilt from their layouts on every call, against the same scene
        // root.
        activity.mScene1 = Scene.getSceneForLayout(
            activity.mViewBinding.sceneRoot,
            R.layout.joytick_scene1,
            activity
        )
        activity.mScene2 = Scene.getSceneForLayout(
            activity.mViewBinding.sceneRoot,
            R.layout.joytick_scene2,
            activity
        )
        activity.mScene3 = Scene.getSceneForLayout(
            activity.mViewBinding.sceneRoot,
            R.layout.joytick_scene3,
            activity
        )
        activity.mScene4 = Scene.getSceneForLayout(
            activity.mViewBinding.sceneRoot,
            R.layout.joytick_scene4,
            activity
        )
        // A connected device shows the saved joystick layout, defaulting to 2; otherwise scene 0
        // is shown.
        if (activity.liveViewModel.isConnected()) {
            activity.showScene(kv.getInt("joystick_type", 2))
        } else {
            activity.showScene(0)
        }
        if (info != null) {
            val deviceInfo4 = info.info
            if (deviceInfo4 != null) {
                val deviceType = DeviceModels.getDeviceTypeId(deviceInfo4.machineVersion)
                // The type badge is made visible only for type ids 2 or 10, and this handler never
                // hides it again.
                if (deviceType == 2 || deviceType == 10) {
                    activity.mViewBinding.deviceTypeView.setVisibility(View.VISIBLE)
                }
            }
        }
        // Tied to the activity's lifecycle; the previous LowBatteryHandler observer is removed first.
        removeLowBatteryObserver?.invoke()
        removeLowBatteryObserver = null
        val messageLive = info?.status?.messageLive
        if (messageLive != null) {
            // Each observer wraps a fresh LowBatteryHandler and is bound to the activity's
            // lifecycle.
            val lowBatteryObserver = Observer(LowBatteryHandler(activity))
            messageLive.observe(activity, lowBatteryObserver)
            // Capturing this stream and this observer lets the next call remove exactly this
            // registration.
            removeLowBatteryObserver = { messageLive.removeObserver(lowBatteryObserver) }
        }
        activity.liveSetViewModel.sendSpeedControl()
        val deviceHelper7 = activity.liveViewModel.deviceHelper
        // True when the device's lastStage equals the packed code of Locale.JAPAN's country, or
        // its deviceType is 3.
        val isJp = deviceHelper7 != null && (deviceHelper7.status.lastStage == CountryUtils.packCharsToInt(
            Locale.JAPAN.getCountry()
        ) || deviceHelper7.deviceType == 3)
        // The guide is set up only for devices flagged V1 or V2 above; the controller instance is
        // not stored here.
        if (activity.liveSetViewModel.isV1Firmware || activity.liveSetViewModel.isV2Firmware) {
            LiveGuideController(
                isJp,
                activity.mViewBinding,
                activity,
                JoystickVisibilityHandler(activity)
            )
        } else {
            activity.mViewBinding.guideLayout.setVisibility(View.GONE)
        }
        // featureLayout is only ever enabled here, never disabled.
        if (activity.liveViewModel.isV2_4_24Supported()) {
            activity.mViewBinding.featureLayout.isEnabled = true
        }
        // Air models get the air settings icon, other connected devices the SE icon, and the ebo
        // icon is used while disconnected.
        if (activity.liveViewModel.isConnected()) {
            val deviceHelper8 = activity.liveViewModel.deviceHelper
            if (deviceHelper8 != null && DeviceModels.isAir(
                    DeviceModels.getDeviceTypeId(
                        deviceHelper8.info.machineVersion
                    )
                )) {
                activity.mViewBinding.settingImage
                    .setImageResource(R.drawable.icon_setting_air)
            } else {
                activity.mViewBinding.settingImage
                    .setImageResource(R.drawable.icon_setting_se)
            }
        } else {
            activity.mViewBinding.settingImage
                .setImageResource(R.drawable.icon_setting_ebo)
        }
    }
}
