/*
 * Handles a tap on the talk button. It logs a talk event to an analytics service chosen by region,
 * locks the button behind a loading dialog, then opens or closes the camera's speak channel. The
 * outcome goes to a VoiceToggleHandler set as the view model's onResultCallback, and a
 * requestTimeoutCheck job runs alongside.
 */
package com.velrovo.ebocode.device.live

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.camera.SpeakerStateListener
import com.velrovo.ebocode.camera.tutk.StartSpeakSessionCoroutine
import com.velrovo.ebocode.device.live.viewModel.requestTimeoutCheck
import kotlinx.coroutines.Dispatchers
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.tutk.IOTC.Packet
import com.umeng.analytics.MobclickAgent
import app.util2.CountryUtils
import app.util2.Logger2
import util.DelayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

// ==========================================
// 对讲开关点击适配器
// ==========================================
class SpeakClickHandler(
    private val activity: DeviceLiveActivity,
    private val view: View
) : (Boolean) -> Unit {
    override fun invoke(allow: Boolean) {
        // A false result returns before any state changes.
        if (!allow) return

        val savedRegion = DelayUtils.getRegion(activity)
        // A null or empty saved region falls back to CountryUtils' default country.
        val currentRegion: String = if (TextUtils.isEmpty(savedRegion)) CountryUtils.getDefaultCountry() else savedRegion

        // The comparison ignores case, so a saved cn also reports to Umeng, while every other
        // region reports to Firebase.
        if (currentRegion.uppercase(Locale.ROOT) == "CN") {
            MobclickAgent.onEvent(activity, "action_talk")
        } else {
            FirebaseAnalytics.getInstance(activity).logEvent("action_talk", null)
        }

        // The button stays disabled and the dialog stays up here, and this method never undoes
        // either.
        view.isEnabled = false
        activity.loadingDialog.show()

        // The tap requests the opposite of the button's current selection.
        val targetState = !view.isSelected
        val viewModel = activity.liveViewModel

        val onCompleted = VoiceToggleHandler(activity, view)
        // The callback is installed before any channel work begins.
        viewModel.onResultCallback = onCompleted

        viewModel.commandJob = viewModel.viewModelScope.launch(
            block = { viewModel.requestTimeoutCheck(this) }
        )

        // With no device info or camera, nothing is opened or closed, though the turn-on toast
        // below still shows.
        viewModel.deviceInfo?.camera?.let { camera ->
            if (targetState) {
                val channel = camera.session
                val speakChannel = channel.speakChannel.value
                val deviceUid = channel.deviceUid
                val channelIndex = channel.speakerState
                val viewPassword = channel.viewPassword
                val listener = SpeakerStateListener(channel)
                Logger2.log(6, "SpeakChannelHelper", "openSpeakChannel:" + speakChannel.sessionId)
                val started: Int
                // A positive session id reuses the existing session and reports started as 1,
                // otherwise a new session is launched and started is 0.
                if (speakChannel.sessionId > 0) {
                    // 通道已打开，直接开始发送
                    listener(true)
                    CameraChannel.notifyLiveStatus(deviceUid, speakChannel.sessionId)
                    started = 1
                } else {
                    val resultRef = kotlin.jvm.internal.Ref.IntRef()
                    speakChannel.deviceUid = deviceUid
                    // Cancels any earlier start attempt before a fresh IO scope replaces it.
                    speakChannel.scope?.cancel()
                    val scope = CoroutineScope(Dispatchers.IO)
                    speakChannel.scope = scope
                    scope.launch(
                        block = StartSpeakSessionCoroutine(
                            channelIndex, resultRef, speakChannel, deviceUid, listener, viewPassword
                        )
                    )
                    started = 0
                }
                Logger2.log(6, "SpeakChannelHelper", "SPEAKERSTART: $started")
                val commandSender = channel.videoChannel
                // The eight-byte payload holds the int 2 little-endian in bytes 0 to 3, started (1
                // or 0) in byte 4, and zeros in bytes 5 to 7. It is sent as IO control 848 on the
                // video channel.
                val data = ByteArray(8)
                System.arraycopy(Packet.intToByteArray_Little(2), 0, data, 0, 4)
                data[4] = started.toByte()
                commandSender.sendIoCtrl(848, data)
            } else {
                // Turning talk off only stops the speaker channel, and no IO control is sent.
                camera.session.stopSpeakerChannel()
            }
        }

        if (targetState) {
            ToastUtils.showToast(R.string.txt_turn_on_the_microphone)
        }
    }
}
