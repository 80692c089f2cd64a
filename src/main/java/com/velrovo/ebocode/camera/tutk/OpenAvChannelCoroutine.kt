/*
 * Opens an AV client on IOTC channel 3 of an existing session with the given view account and
 * password, then reports to the owning TrackChannelHelper. The owner's opening flag is cleared as
 * soon as avClientStartEx returns, whatever the result. If the scope was cancelled meanwhile, a
 * successful channel is stopped at once. Otherwise the returned value is stored in owner.sessionID
 * and, when non-negative, an IO coroutine runs the owner's receiveIOCtrlLoop with it.
 */
package com.velrovo.ebocode.camera.tutk

import app.task.CoroutineUtils
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.St_AVClientStartInConfig
import com.tutk.IOTC.St_AVClientStartOutConfig
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenAvChannelCoroutine(private val sessionID: Int, private val viewAccount: String, private val viewPasswd: String, private val owner: TrackChannelHelper, private val deviceUID: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val stAVClientStartInConfig = St_AVClientStartInConfig()
        val stAVClientStartOutConfig = St_AVClientStartOutConfig()
        stAVClientStartInConfig.iotc_session_id = sessionID
        stAVClientStartInConfig.iotc_channel_id = 3
        stAVClientStartInConfig.timeout_sec = 10
        stAVClientStartInConfig.account_or_identity = viewAccount
        stAVClientStartInConfig.password_or_token = viewPasswd
        stAVClientStartInConfig.resend = 0
        stAVClientStartInConfig.security_mode = 2
        stAVClientStartInConfig.auth_type = 1
        // Blocks for up to the 10-second timeout set above; a negative result is treated as
        // failure by every check below.
        val avClientStartEx = AVAPIs.avClientStartEx(stAVClientStartInConfig, stAVClientStartOutConfig)
        owner.opening = false
        if (!CoroutineUtils.isActive(coroutineScope)) {
            if (avClientStartEx >= 0) {
                AVAPIs.avClientStop(avClientStartEx)
            }
        } else {
            val logArgs = arrayOf<Any?>("openAvChannel deviceUID: " + deviceUID + " sessionID:" + sessionID + " viewAccount " + viewAccount + " " + avClientStartEx)
            Logger2.log(
                6,
                "TrackChannelHelper",
                *logArgs,
            )
            // Stored even when negative, so the owner's sessionID then holds the failure value.
            owner.sessionID = avClientStartEx
            if (avClientStartEx >= 0) {
                coroutineScope.launch(Dispatchers.IO) {
                    val sessionId = owner.sessionID
                    owner.receiveIOCtrlLoop(this, sessionId)
                }
            }
        }
    }
}
