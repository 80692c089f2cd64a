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
import mavlink.messages.GamepadRawMini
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

    val movingStateData = MutableLiveData<Any>()

    val modeData = MutableLiveData<Any>()

    val watermarkData = MutableLiveData<Any>()

    val landingIconData = MutableLiveData<Any>()

    val homeResetData = MutableLiveData<Any>()

    val gravityLockData = MutableLiveData<Any>()

    val keyEventData = MutableLiveData<Any>()

    val firstKeyEventData = MutableLiveData<Any>()

    val stateData = MutableLiveData<Any>()

    var currentMode = 2
    var statusText = ""

    var sendJob: Job? = null
    var pendingRunnable: Runnable? = null
    val port = 1001

    var deviceHelper: DeviceWrapInfo? = null
    var deviceInfo: DeviceInfo? = null

    @Volatile
    var isMoving = false

    var isStreaming = false
    var activityRef: WeakReference<Any>? = null
    var onResultCallback: ((Boolean) -> Unit)? = null
    var isPendingStop = false
    var commandJob: Job? = null
    var deviceUid = ""

    val listenerMap = ArrayMap<Any, Any>()
    val settingsHelperListener = ChangeObserver(6, this)
    val deviceEventListener = DeviceMessageCallback(9, this)

    val cameraListener =
        LiveViewModelHolder(this)

    /**
     * Each call launches its own IO coroutine, so packets from separate calls carry no ordering
     * guarantee relative to each other.
     */
    fun sendData(channel: Int, data: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceInfo?.camera?.sendPacket(channel, data)
        }
    }

    /**
     * False when no helper is set or the model is not Air.
     */
    fun isV2_4_24Supported(): Boolean {
        return deviceHelper?.let {
            DeviceModels.isAir(it.getFirmwareLevel()) && VersionUtils.isVersionAtLeast(
                it.info.versionIpc,
                "v2.4.24"
            )
        } ?: false
    }

    /**
     * Recording is stopped before the callback runs. The callback runs on an IO thread, not the
     * main thread.
     */
    fun withCamera(callback: ((Boolean) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceInfo?.camera?.stopRecording()
            callback?.invoke(true)
        }
    }

    final public override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val listeners = CameraChannel.listeners
        // The check and the add share one lock on the shared list, so repeated resumes never
        // register the listener twice.
        synchronized(listeners) {
            if (!listeners.contains(cameraListener)) {
                listeners.add(cameraListener)
            }
        }
        landingIconData.postValue(
            com.google.firebase.messaging.s_2.m(
                null
            )
        )
    }

    final public override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        val camera = deviceInfo?.camera
        if (camera != null) {
            camera.session.pause()
            // A device still moving at pause gets a status request, and the moving flag is reset
            // and published as false.
            if (isMoving) {
                camera.requestStatus()
                isMoving = false
                movingStateData.postValue(isMoving)
            }
            isStreaming = false
        }

        if (isPendingStop) {
            withCamera(null)
        }
        val listeners = CameraChannel.listeners
        // Removes the listener under the same lock used in onResume.
        synchronized(listeners) {
            if (listeners.contains(cameraListener)) {
                listeners.remove(cameraListener)
            }
        }
        // Saving errors are caught, so onPause never throws from the database write.
        try {
            deviceInfo?.let { DbHolder.getDatabase().saveDevice(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final public override fun release() {
        // The errorLive observer is removed only when hasNewFirmware is true.
        if (this.deviceHelper?.hasNewFirmware() == true)
            this.deviceHelper?.let {
                it.status?.errorLive?.removeObserver(this.settingsHelperListener)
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
