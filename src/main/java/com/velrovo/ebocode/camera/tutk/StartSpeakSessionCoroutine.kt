/*
 * Starts an AV server on IOTC channel 2 of the given session, authenticated with a view-password
 * token, and writes the returned index into the shared speakIndex. If the scope is cancelled by
 * the time avServStartEx returns, the server is stopped and resultBack is not called. Otherwise
 * CameraChannel.notifyLiveStatus gets the index, and a non-negative index becomes
 * speakChannel.sessionId. It also readies the shared echo canceler before resultBack(true) is
 * called. A negative index calls resultBack(false).
 */
package com.velrovo.ebocode.camera.tutk

import app.util2.Logger2
import com.velrovo.ebocode.camera.CameraChannel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.St_AVServStartInConfig
import com.tutk.IOTC.St_AVServStartOutConfig
import com.tutk.libSLC.AcousticEchoCanceler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

internal class StartSpeakSessionCoroutine(
    private val sessionID: Int,
    private val speakIndex: Ref.IntRef,
    private val speakChannel: SpeakChannel,
    private val deviceUID: String,
    private val resultBack: (Boolean) -> Unit,
    private val viewPasswd: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stServInfo = St_AVServStartInConfig()
        val outServInfo = St_AVServStartOutConfig()

        stServInfo.iotc_session_id = sessionID
        stServInfo.iotc_channel_id = 2
        stServInfo.timeout_sec = 10
        stServInfo.server_type = 0
        stServInfo.resend = 0
        stServInfo.security_mode = 0
        stServInfo.token_auth = ViewPasswordTokenAuth(viewPasswd)
        // speakIndex is a Ref.IntRef, so the caller sees the index even when this coroutine is
        // cancelled.
        speakIndex.element = AVAPIs.avServStartEx(stServInfo, outServInfo)
        Logger2.log(
            6,
            "SpeakChannelHelper",
            "avServStartEx:" + speakChannel.sessionId + " " + scope.isActive + " " + speakIndex.element
        )
        if (!scope.isActive) {
            // avServStop is called on whatever index was returned, including a negative one.
            AVAPIs.avServStop(speakIndex.element)
        } else {
            // Live status is reported for both success and failure.
            CameraChannel.notifyLiveStatus(
                this@StartSpeakSessionCoroutine.deviceUID,
                speakIndex.element
            )
            if (speakIndex.element >= 0) {
                this@StartSpeakSessionCoroutine.speakChannel.sessionId = speakIndex.element
                EchoCancelerHolder.echoLock.withLock {
                    val canceler = EchoCancelerHolder.echoCanceler
                    // A new canceler replaces the shared one when none exists or its e field is
                    // false. Whichever one is current is then opened with the same 8000 used for
                    // capture, all under echoLock.
                    if (canceler == null || !canceler.e) {
                        EchoCancelerHolder.echoCanceler = AcousticEchoCanceler()
                    }
                    EchoCancelerHolder.echoCanceler?.Open(8000, 16)
                }
                resultBack.invoke(true)
                // Returning here keeps the false callback below from also firing.
                return
            }
            // Only this result shows a toast. Any other negative index just reports false.
            if (speakIndex.element == -20011) {
                ToastUtils.showToast(R.string.txt_request_timeout)
            }
            resultBack.invoke(false)
        }
    }
}
