/*
 * Keeps the state of one robot connection and the global decoder and device-helper state that goes
 * with it. On creation it chooses whether to use hardware decoding, creates a MessageHandler on
 * the main looper, resets DeviceHelper and registers it with CameraChannel, and installs a
 * ConnectSessionStarter so new sessions report to this model. Callbacks end each attempt through
 * the companion's handleConnectFailure or handleConnectSuccess; both lock on the model, and
 * success schedules heartbeat messages. Settings and packets are sent on Dispatchers.IO, but only
 * while a connection is present. release clears the handler and the shared static state.
 */
package com.velrovo.ebocode.acty.main

import android.app.Application
import android.media.MediaCodecList
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ebo.app.DeviceModels
import ebo.app.PushTokenStore
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.acty.main.home.ConnectState
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.SystemMenuInfo
import com.zenlero.lib.base.BaseViewModel
import handler.MessageHandler
import app.util2.Logger2
import app.util2.VersionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mavlink.messages.ParamSetTimezone
import videodecode.DecoderManager

class ConnectViewModel(app: Application) : BaseViewModel(app) {

    private val application: Application = app

    /**
     * Stays null until a session is attached and becomes null again in release; every capability
     * check and send returns early while it is null.
     */
    @JvmField var connection: DeviceWrapInfo? = null

    var deviceInfo: DeviceInfo? = null


    val device = SystemMenuInfo()

    val connectState = MutableLiveData<ConnectState>()

    /** Set to true by a tap on a robot's live preview. */
    val fullScreen = MutableLiveData<Boolean>()

    val handler: MessageHandler
    val listener = ConnectChannelListener(this)

    /**
     * Saved under "last_connected_device_key" when a connection succeeds.
     */
    @Volatile
    var lastDeviceKey: String = ""

    var retryCount = -1
    /**
     * Chooses in sendSetting between a MavLink param-set payload and a ParamSetTimezone packet.
     */
    var useMavLink = false


    init {
        // Hardware decoding is allowed only if some codec is an encoder whose name contains
        // "hevc"; otherwise it is forced off, whatever the stored "use_hard_coding" preference
        // says.
        var enableHard = false
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        codecList.codecInfos.forEach {
            val name = it.name
            if (it.isEncoder &&  name.contains("hevc")) {
                enableHard = true
            }
        }
        if (enableHard) {
            val useHardDecoder = PushTokenStore.kv.getBoolean("use_hard_coding", false)
            DecoderManager.setHardwareDecoding(useHardDecoder)
        } else {
            DecoderManager.setHardwareDecoding(false)
        }
        val looper = Looper.getMainLooper()
        handler = MessageHandler(this, looper, 1)
        // DeviceHelper is shared between model instances, so state left by an earlier model is
        // reset before this one takes it over.
        if (DeviceHelper.initialized) {
            DeviceHelper.reset()
        }
        DeviceHelper.initialized = true
        CameraChannel.addListener(DeviceHelper.listener)
        // DeviceHelper hands each robot it starts connecting to this model.
        DeviceHelper.pendingCallback = ConnectSessionStarter(this)


    }

    override fun release() {
        // Pending handler messages are removed first, so no queued heartbeat runs after the
        // connection is cleared; the decoder statics are then emptied for the next model.
        handler.removeCallbacksAndMessages(null)
        connection = null
        DeviceHelper.reset()
        DecoderManager.cachedBytes = null
        DecoderManager.decoder?.release()
        DecoderManager.decoder = null
        DecoderManager.useHardware = null
    }

    /**
     * Only a super owner can get true. For example, an Air device with IPC version v2.4.23 or
     * later returns true, as does an SE variant at v1.3.16 or later.
     */
    fun needsIpcUpgrade(): Boolean {
        val dev = connection
        if (dev == null || !dev.isSuperOwner) return false
        return (DeviceModels.isAir(dev.getDeviceType()) && VersionUtils.isVersionAtLeast(dev.info.versionIpc, "v2.4.23")) ||
                    (DeviceModels.isSeVariant(dev.getDeviceType()) && VersionUtils.isVersionAtLeast(dev.info.versionIpc, "v1.3.16"))
    }

    /**
     * True only for device type 10 with IPC version at least v2.4.28. Passing allowNonSuperOwner =
     * true skips the owner check.
     */
    fun isSupportedModel(allowNonSuperOwner: Boolean): Boolean {
        val dev = connection ?: return false
        if (!allowNonSuperOwner && !dev.isSuperOwner) return false
        return dev.getDeviceType() == 10 && VersionUtils.isVersionAtLeast(dev.info.versionIpc, "v2.4.28")
    }

    fun sendSetting(value: Int) {
        val dev = connection
        // A missing connection or a non super owner makes the call a silent no-op. Both encodings
        // below are sent under header 29.
        if (dev == null || !dev.isSuperOwner) return
        var packet: ByteArray?
        if (useMavLink) {
            val paramStr = DeviceSettingsHelper.buildParamSet(value.toFloat(), com.IxbeNex.DeviceSettings.timeZone)
            sendPacket(29, paramStr)
        } else {
            val setting = ParamSetTimezone()
            setting.value = value
            packet = setting.pack().encodePacket()
            sendPacket(29, packet!!)
        }


    }



    fun sendPacket(header: Int, payload: ByteArray) {
        // An absent or offline connection drops the payload without reporting it; otherwise
        // sendCameraData runs on Dispatchers.IO.
        connection?.takeUnless { it.isOffline } ?: return
        viewModelScope.launch(Dispatchers.IO) {
            sendCameraData(header, payload)
        }
    }

    companion object {

        @JvmStatic
        fun handleConnectFailure(model: ConnectViewModel, reason: String) {
            // Locking on the model keeps a failure and a success from interleaving. postValue lets
            // this be called from any thread, and clearing the handler stops the heartbeats.
            synchronized(model) {
                Logger2.log(6, "ConnectViewModel", "connectedFailed: $reason")
                model.connection?.status?.setState(-1)
                DeviceHelper.stopDeviceSession(model.connection)
                model.connectState.postValue(ConnectState.Error(reason))
                model.handler.removeCallbacksAndMessages(null)
            }
        }

        @JvmStatic
        fun handleConnectSuccess(model: ConnectViewModel) {
            synchronized(model) {

                // The decoder cache, decoder name and surface are cleared and the video size is
                // set to 0 x 0, so the new stream starts from a clean state.
                DecoderManager.cachedBytes = null
                DecoderManager.decoderName = null
                DecoderManager.surfaceLiveData.postValue(null)
                DecoderManager.decoder?.flush()
                DecoderManager.videoSize.apply {
                    width = 0
                    height = 0
                }
                Logger2.log(6, "ConnectViewModel", "onConnectSuccess $model")
                PushTokenStore.kv.encode("last_connected_device_key", model.lastDeviceKey)
                model.handler.removeCallbacksAndMessages(null)
                // 0: heartbeat now, 1: MavLink heartbeat after 2 s
                model.handler.removeMessages(0)
                model.handler.sendEmptyMessage(0)
                Logger2.log(3, "RDTChannelHelper", "sendMavLinkHeart")
                model.handler.sendEmptyMessageDelayed(1, 2000L)
            }
        }

        /**
         * A null or whitespace-only value yields the fallback. For example, ("n/a", "  ") returns
         * "n/a", while ("n/a", "x") returns "x".
         */
        @JvmStatic
        fun fallbackIfBlank(fallback: String, value: String?): String =
            value?.takeIf { it.isNotBlank() } ?: fallback
    }


}
