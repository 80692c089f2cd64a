package com.velrovo.ebocode.device.live.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import command.CommandUtils
import app.util2.VersionUtils

class LiveSetViewModel(val app: Application) : BaseViewModel(app) {
    val deviceInfoData = MutableLiveData<DeviceInfo>()

    val updateTipData = MutableLiveData<Any>()
    val speedLevelData = MutableLiveData<Int>()

    /** Values parsed by the device dispatcher (DeviceMessageCallback type 8). */
    val enableState = MutableLiveData<Boolean>()      // auto avoidance
    val switchState = MutableLiveData<Boolean>()      // fall arrest
    val level: MutableLiveData<Int>                   // control speed level 0..4
        get() = speedLevelData
    val paramValue = MutableLiveData<Int>()           // night vision / photo type mode
    val extraParamValue = MutableLiveData<Int>()      // call volume

    /** Names used by the live screen and the photo-type dialog. */
    val speedLevelLiveData: MutableLiveData<Int>
        get() = speedLevelData
    val nightShotModeLiveData: MutableLiveData<Int>
        get() = paramValue
    val liveDataK: MutableLiveData<Int>
        get() = paramValue

    /** Stream quality reported by the robot (IO-control 39175/39177/39179/39181): 1 high, 2 middle, 3 low. */
    val resolution = MutableLiveData<Int>()

    var enableJob: Job? = null
    var switchJob: Job? = null
    var levelJob: Job? = null
    var paramJob: Job? = null

    /** Hooks run after an auto-avoidance state / speed level reply. */
    fun onEnableStateReceived() {
    }

    fun onLevelReceived() {
    }

    val signalData = MutableLiveData<Any>()

    val offlineData = MutableLiveData<Any>()

    val controlData = MutableLiveData<Any>()

    val deviceEventListener = DeviceMessageCallback(8, this)

    @JvmField var deviceInfo: DeviceInfo? = null

    var isV1Firmware = false
    @JvmField var isV2Firmware = false
    val requestCode = REQUEST_LOOP_SEND_PARAMS
    @JvmField var speedLevelEnabled = false

    /** RDT channel of the live-setting packets. */
    val channelId: Int = 1

    /** Re-reads the speed level before a settings dialog opens. */
    fun refresh() {
        refreshSpeedLevel()
    }

    /** Owners and members with the settings permission (bit 32) may change the stream. */
    fun hasEmployeePermission(): Boolean {
        val info = deviceInfo ?: return false
        return info.isSuperOwner() || com.velrovo.ebocode.device.invite.InviteHelper.hasPermission(info.permission, 32)
    }

    /** Speed changes are sent only while a device is connected. */
    fun canControl(): Boolean = deviceInfo?.camera != null

    @Volatile
    var speedLevelJob: Job? = null

    var nightVisionJob: Job? = null

    var deviceSyncJob: Job? = null

    public override fun release() {
        CameraChannel.removeDataListener(deviceEventListener)
    }

    /**
     * Cancels any earlier sync job first, so at most one query started here is in flight.
     */
    fun startDeviceSync() {
        deviceSyncJob?.cancel(null)
        deviceSyncJob = viewModelScope.launch(Dispatchers.IO) {
            sendSpeedControl()
        }
    }

    // Newer firmware uses a different command id for the speed query
    fun sendSpeedControl() {
        // Firmware at least v2.4.23 (V2) or v1.3.16 (V1) uses 39180; everything else, including
        // when both flags are false, uses 39176.
        val isV2SpecialVersion = isV2Firmware && isVersionSupported("v2.4.23")
        val isV1SpecialVersion = isV1Firmware && isVersionSupported("v1.3.16")
        val commandId =
            if (isV2SpecialVersion || isV1SpecialVersion) 39180 else 39176
        // Sends nothing when there is no device or camera.
        deviceInfo?.camera?.sendAvData(commandId, CommandUtils.queryPayload())
    }

    /**
     * When disabled, this posts the cached level, or 0 without a device, and sends nothing to the
     * device.
     */
    fun refreshSpeedLevel() {
        if (!speedLevelEnabled) {
            speedLevelData.postValue(
                if (deviceInfo != null)
                    deviceInfo!!.getSpeedLevel()
                else
                    0
            )
            return
        }
        // Only a super owner triggers a live query.
        if (deviceInfo == null || !deviceInfo!!.isSuperOwner()) {
            return
        }
        speedLevelJob?.cancel(null)
        speedLevelJob = viewModelScope.launch(Dispatchers.IO) {
            sendSpeedControl()
        }
    }

    /**
     * Sends one night-vision request and does not loop. It runs only on firmware at least v2.4.18
     * or v1.3.15.
     */
    fun startPeriodicCheck() {
        val isV2SpecialVersion = isV2Firmware && isVersionSupported("v2.4.18")
        val isV1SpecialVersion = isV1Firmware && isVersionSupported("v1.3.15")
        if (!isV2SpecialVersion && !isV1SpecialVersion) {
            return
        }
        nightVisionJob?.cancel(null)
        nightVisionJob = viewModelScope.launch(Dispatchers.IO) {
            val frame = DeviceSettingsHelper.buildParamRequest(
                com.IxbeNex.DeviceSettings.videoNightVision
            )
            deviceInfo?.camera?.sendFrame(1, frame)
        }
    }

    fun setSpeedLevel(level: Int) {
        // Uses the same version gates as sendSpeedControl, so the set command id matches the query
        // id.
        val isV2SpecialVersion = isV2Firmware && isVersionSupported("v2.4.23")
        val isV1SpecialVersion = isV1Firmware && isVersionSupported("v1.3.16")
        val type =
            if (isV2SpecialVersion || isV1SpecialVersion) 39178 else 39174
        // Level 0 sends 0x03 with 768 (512 or 256), level 1 sends 0x03 with 1500, and any other
        // level sends 0x01 with 4096.
        when (level) {
            0 -> {
                deviceInfo?.camera?.sendAvData(type, cmdPayload(0x03, 512 or 256))
            }

            1 -> {
                deviceInfo?.camera?.sendAvData(
                    type,
                    cmdPayload(0x03, 1500)
                )
            }

            else -> {
                deviceInfo?.camera?.sendAvData(
                    type,
                    cmdPayload(0x01, 4096)
                )
            }
        }
    }

    fun setNightVision(state: Int) {
        val frame = DeviceSettingsHelper.buildParamSet(
            state.toFloat(),
            com.IxbeNex.DeviceSettings.videoNightVision
        )
        deviceInfo?.camera?.sendFrame(1, frame)
    }

    /**
     * Polls once a second until the robot's reply cancels enableJob or viewModelScope ends. A
     * restart replaces the previous loop.
     */
    fun startAutoAvoidance() {
        enableJob?.cancel(null)
        enableJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                val frame = DeviceSettingsHelper.buildParamRequest(
                    com.IxbeNex.DeviceSettings.autoAvoidance
                )
                // With no camera the loop keeps running but sends nothing.
                deviceInfo?.camera?.sendFrame(1, frame)
                delay(1000)
            }
        }
    }

    fun isVersionSupported(requiredVersion: String): Boolean {
        return VersionUtils.isVersionAtLeast(
            deviceInfo?.getVersionIpc(),
            requiredVersion
        )
    }

    /**
     * False when no device is set.
     */
    fun isSuperOwner(): Boolean {
        return deviceInfo?.isSuperOwner() ?: false
    }

    /**
     * Two little-endian ints (mode, value) as sent with the speed / resolution commands. The
     * original `payload.CmdUtil.of` is not in the tree; this layout follows the other AV-data
     * payloads (SendTypeCoroutine).
     */
    private fun cmdPayload(mode: Int, value: Int): ByteArray =
        java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(mode).putInt(value).array()

    companion object {
        private const val REQUEST_LOOP_SEND_PARAMS = 101
    }
}
