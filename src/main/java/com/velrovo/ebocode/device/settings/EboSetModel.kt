package com.velrovo.ebocode.device.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mavlink.messages.ParamSetVolumeMessage
import mavlink.messages.TimedTaskItem

/**
 * Device settings of EboSettingActivity: volume, face expression (display), do-not-disturb slot
 * (timed task type 3) and video codec. Replies arrive through [listener]
 * (DeviceMessageCallback type 16) and are published on the LiveData below.
 */
class EboSetModel(application: Application) : BaseViewModel(application) {

    /** RDT channel used for settings packets. */
    @JvmField
    val messageType: Int = 200

    val channel: Int
        get() = messageType

    @JvmField
    var deviceWrapInfo: DeviceWrapInfo? = null

    val deviceHelper: DeviceWrapInfo?
        get() = deviceWrapInfo

    fun setDeviceInfo(info: DeviceWrapInfo?) {
        deviceWrapInfo = info
    }

    @JvmField
    val listener = DeviceMessageCallback(16, this)

    /** Status polling (CommandMini 40109 every 3 s), started by the screen's state observer. */
    @JvmField
    var pollingJob: Job? = null

    /** Cancelled when the channel reports system info. */
    var statusJob: Job? = null

    /** Do-not-disturb items collected from a TimedTaskRequestList (type 3) reply. */
    val hatTimeList: MutableList<TimedTaskItem> = ArrayList()

    @JvmField
    val volume = MutableLiveData<Int>()

    @JvmField
    val volumeLiveData: MutableLiveData<Int> = volume

    @JvmField
    val displayEnabled = MutableLiveData<Boolean>()

    @JvmField
    val faceExpressionLiveData: MutableLiveData<Boolean> = displayEnabled

    /** (code, slot) for the do-not-disturb slot: 1 loaded/saved, 0 none, -1 rejected. */
    val timeEventHolder: Lazy<MutableLiveData<Pair<Int, CruiseTimeBean>>> = lazy { MutableLiveData() }

    @JvmField
    val setupResultLiveData: MutableLiveData<Pair<Int, CruiseTimeBean>> = timeEventHolder.value

    private val disturbTime: CruiseTimeBean by lazy(DefaultCruiseTimeProvider)

    fun defaultTime(): CruiseTimeBean = disturbTime

    fun getCruiseTime(): CruiseTimeBean = disturbTime

    /** Current video codec: 0 H.264, 1 H.265. */
    @JvmField
    var pendingMode: Int = 0

    var encodeMode: Int
        get() = pendingMode
        set(value) {
            pendingMode = value
        }

    val encodeModeLiveData = MutableLiveData<Int>()

    @JvmField
    val codecLiveDataLazy: Lazy<MutableLiveData<Int>> = lazy { encodeModeLiveData }

    /** Told once (mode, level) when the device reports its stream encoding. */
    var encodeCallback: ((Int, Int) -> Unit)? = null

    var onCodecResult: ((Int, Int) -> Unit)?
        get() = encodeCallback
        set(value) {
            encodeCallback = value
        }

    /** New firmware reads and writes settings as generic parameters. */
    fun isParamReadSupported(): Boolean = DeviceOnlineProvider(this).invoke()

    fun isSupported(): Boolean = isParamReadSupported()

    fun sendPacket(type: Int, bytes: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            SendPacketBytesCoroutine(this@EboSetModel, type, bytes).run()
        }
    }

    fun send(channel: Int, bytes: ByteArray) = sendPacket(channel, bytes)

    /** Sends the speaker volume (0..100). */
    fun setVolume(value: Short) {
        val bytes = if (isParamReadSupported()) {
            DeviceSettingsHelper.buildParamSet(value.toFloat(), DeviceSettings.audioVolume)
        } else {
            ParamSetVolumeMessage().apply { this.value = value }.pack().encodePacket()
        }
        sendPacket(messageType, bytes)
    }

    override fun release() {
        pollingJob?.cancel()
        statusJob?.cancel()
    }
}
