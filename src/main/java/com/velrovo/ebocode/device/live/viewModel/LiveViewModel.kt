package com.velrovo.ebocode.device.live.viewModel

import android.app.Application
import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.ChangeObserver
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.zenlero.lib.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mavlink.messages.BatteryStatus
import mavlink.messages.GamepadRawMini
import com.velrovo.ebocode.device.live.DeviceChargeStatus
import com.velrovo.ebocode.device.live.DeviceHatStatus
import com.velrovo.ebocode.device.live.RecordTimeStatus
import com.velrovo.ebocode.device.live.TrackingRectInfo
import detect.DetectStatus
import detect.UserList
import ebo.app.DeviceModels
import app.util2.DbHolder
import app.util2.Logger2
import app.util2.VersionUtils
import java.lang.ref.WeakReference

/*
    直播页面的 VM
*/
class LiveViewModel(app: Application) : BaseViewModel(app) {
    val offlineData = MutableLiveData<Any>()

    val gimbalData = MutableLiveData<Any>()

    val controlPermissionData = MutableLiveData<Any>()

    val controlData = MutableLiveData<Any>()

    val followStateData = MutableLiveData<Any>()

    val isControllingData = MutableLiveData<Any>()

    /** Tracking on/off as the app sees it (the tracking button and the track boxes follow it). */
    val trackingEnabled = MutableLiveData<Boolean>()

    val modeData = MutableLiveData<Any>()

    val watermarkData = MutableLiveData<Any>()

    /** The recording badge: shown with the elapsed time while recording. */
    val recordTimeLiveData = MutableLiveData<RecordTimeStatus>()

    val homeResetData = MutableLiveData<Any>()

    val gravityLockData = MutableLiveData<Any>()

    val keyEventData = MutableLiveData<Any>()

    val firstKeyEventData = MutableLiveData<Any>()

    val stateData = MutableLiveData<Any>()

    /** The hat on the robot and its laser (MAVLink 22). */
    val hatStatus = MutableLiveData<DeviceHatStatus>()

    /** Raw battery report (MAVLink 207). */
    val batteryStatus = MutableLiveData<BatteryStatus>()

    /** Charging flag and battery level for the battery icon. */
    val chargeStatus = MutableLiveData<DeviceChargeStatus>()

    /** The two temperature readings (info items), by sensor index 0 and 1. */
    val temperatureMap = HashMap<Int, Float>()

    /** 0 normal, 1 warm (65 or more), 2 overheated. */
    val overheatState = MutableLiveData<Int>()

    /** What the robot is doing on its own: 1 auto recharging, 2 on a task, 5 wandering. */
    val itemValue = MutableLiveData<Int>()

    /** True while the robot itself reports that it is tracking. */
    val trackingState = MutableLiveData<Boolean>()

    /** Boxes of the tracking targets (IO control 39191). */
    val trackingRects = MutableLiveData<List<TrackingRectInfo>>()

    /** Detection status with the targets found (IO control 39211). */
    val detectStatus = MutableLiveData<DetectStatus>()

    /** The other users watching the robot (IO control 39223). */
    val userList = MutableLiveData<UserList>()

    /** Whether the robot's firmware supports the recharge button. */
    val versionSupported = MutableLiveData<Boolean>()

    /** Listening to the robot's microphone on the phone speaker. */
    val streamingLiveData = MutableLiveData<Boolean>()

    /** (stopped, channel) of a video stream the device ended (DeviceMessageCallback.onStreamStopped). */
    val streamState = MutableLiveData<Pair<Boolean, Int>>()

    /** True while a video is recorded. */
    val recordingLiveData = MutableLiveData<Boolean>()

    /** (channel, codec) after the robot switched the video codec; cleared once shown. */
    val videoCodingEvent = MutableLiveData<Pair<*, Int>?>()

    /** Tracking mode parameter sent with IO control 39204. */
    var trackingParams = 0

    var recordingJob: Job? = null
    var videoPath = ""

    var currentMode = 2
    var statusText = ""

    var sendJob: Job? = null
    var pendingRunnable: Runnable? = null
    @JvmField val port = 1001

    var deviceHelper: DeviceWrapInfo? = null
    var deviceInfo: DeviceInfo? = null

    @Volatile
    var isMoving = false

    /** The name the message handler uses for [isMoving]: tracking is on. */
    var isTracking: Boolean
        get() = isMoving
        set(value) {
            isMoving = value
        }

    /** The robot the screen shows, as the message handler reads it. */
    val deviceItem: DeviceInfo?
        get() = deviceInfo

    var isStreaming = false
    var activityRef: WeakReference<Any>? = null
    var onResultCallback: ((Boolean) -> Unit)? = null
    var isPendingStop = false
    var commandJob: Job? = null
    var deviceUid = ""

    val listenerMap = ArrayMap<Any, Any>()
    val stateObserver = ChangeObserver(6, this)
    val deviceEventListener = DeviceMessageCallback(9, this)

    val cameraListener =
        LiveViewModelHolder(this)

    /**
     * Each call launches its own IO coroutine, so packets from separate calls carry no ordering
     * guarantee relative to each other.
     */
    /** True while the robot of this screen is online. */
    fun isConnected(): Boolean {
        return deviceHelper?.isOffline() == false
    }

    fun sendPacket(channel: Int, data: ByteArray) {
        sendData(channel, data)
    }

    fun sendData(channel: Int, data: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceInfo?.camera?.sendFrame(channel, data)
        }
    }

    /**
     * False when no helper is set or the model is not Air.
     */
    fun isV2_4_24Supported(): Boolean {
        return deviceHelper?.let {
            DeviceModels.isAir(it.getDeviceType()) && VersionUtils.isVersionAtLeast(
                it.info.versionIpc,
                "v2.4.24"
            )
        } ?: false
    }

    /** Stops the recording; the callback gets the saved video's path on the main thread. */
    fun withCamera(callback: ((String) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            recordingStopper(callback)
        }
    }

    final public override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val listeners = CameraChannel.statusListeners
        // The check and the add share one lock on the shared list, so repeated resumes never
        // register the listener twice.
        synchronized(listeners) {
            if (!listeners.contains(cameraListener)) {
                listeners.add(cameraListener)
            }
        }
        // Nothing is recorded after a pause, so the recording badge starts hidden.
        recordTimeLiveData.postValue(RecordTimeStatus(false, ""))
    }

    final public override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        val camera = deviceInfo?.camera
        if (camera != null) {
            camera.stopPlayback()
            // A device still moving at pause gets a status request, and the moving flag is reset
            // and published as false.
            if (isMoving) {
                camera.requestStatus()
                isMoving = false
                trackingEnabled.postValue(isMoving)
            }
            isStreaming = false
        }

        if (isPendingStop) {
            withCamera(null)
        }
        val listeners = CameraChannel.statusListeners
        // Removes the listener under the same lock used in onResume.
        synchronized(listeners) {
            if (listeners.contains(cameraListener)) {
                listeners.remove(cameraListener)
            }
        }
        // Saving errors are caught, so onPause never throws from the database write.
        try {
            deviceInfo?.let { DbHolder.getDatabase().saveOrUpdate(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final public override fun release() {
        // The errorLive observer is removed only when hasNewFirmware is true.
        if (this.deviceHelper?.hasNewFirmware() == true)
            this.deviceHelper?.let {
                it.status?.errorLive?.removeObserver(this.stateObserver)
            }

        this.deviceHelper?.let { it.removeListener(this.deviceEventListener) }

        this.deviceHelper?.info?.camera?.stopRecording()
    }

    /**
     * Inputs are divided by 100, e.g. x=50 gives rx 0.5 and y=-100 gives ly -1.0. lx and ry are
     * always 0.
     */
    fun sendMove(x: Double, y: Double) {
        val moveRaw = GamepadRawMini()
        moveRaw.lx = 0f
        moveRaw.ly = (y / 100F).toFloat()
        moveRaw.rx = (x / 100F).toFloat()
        moveRaw.ry = 0f
        Logger2.log(
            Log.INFO,
            "LiveViewModel",
            " sendMoveRDTdata  lx:${moveRaw.lx}  , ly:${moveRaw.ly} ,rx:${moveRaw.rx}  , ry:${moveRaw.ry}"
        )
        moveRaw.buttons = 0
        val data = moveRaw.pack().encodePacket()
        sendData(port, data)
    }

    /**
     * Same as sendMove except buttons is 1.
     */
    fun sendMoveWithButton(x: Double, y: Double) {
        val moveRaw = GamepadRawMini()
        moveRaw.lx = 0f
        moveRaw.ly = (y / 100F).toFloat()
        moveRaw.rx = (x / 100F).toFloat()
        moveRaw.ry = 0f
        Logger2.log(Log.INFO, "LiveViewModel", " sendMoveRDTdata  lx:${moveRaw.lx}  , ly:${moveRaw.ly} ,rx:${moveRaw.rx}  , ry:${moveRaw.ry}")
        moveRaw.buttons = 1
        val data = moveRaw.pack().encodePacket()
        sendData(port, data)
    }

    fun isNewFirmware(): Boolean {
        return deviceHelper?.hasNewFirmware() == true
    }
}
