/*
 * Starts the AV client on an existing IOTC session and stores the resulting index in
 * ftpManager.avIndex. It reports success or failure through callBack. On success it sets
 * ftpManager.running and launches frameReceiveLoop on the IO dispatcher as a child of the
 * receiving scope. The same callBack goes to that loop, so later receive errors also reach the
 * caller.
 */
package com.velrovo.ebocode.device.files2

import android.util.Log
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.St_AVClientStartInConfig
import com.tutk.IOTC.St_AVClientStartOutConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.Logger2

suspend fun CoroutineScope.avClientStarter(
    sessionID: Int,
    viewAccount: String,
    password: String,
    ftpManager: FtpManager,
    callBack: (Boolean, FtpManager) -> Unit
) {
    val client_config = St_AVClientStartInConfig()
    val outConfig = St_AVClientStartOutConfig()
    client_config.iotc_session_id = sessionID
    client_config.iotc_channel_id = 4
    client_config.timeout_sec = 10
    client_config.account_or_identity = viewAccount
    client_config.password_or_token = password
    client_config.resend = 1
    client_config.security_mode = 2
    client_config.auth_type = 1
    ftpManager.apply {
        avIndex = AVAPIs.avClientStartEx(client_config, outConfig)
    }

    Logger2.log(Log.ERROR, "TuTkFtpManager", "avClientStartEx:" + ftpManager.avIndex)

    // A negative index means the start failed, and no receive loop is launched.
    if (ftpManager.avIndex < 0) {
        ftpManager.running = false
        callBack.invoke(false, ftpManager)
    } else {
        ftpManager.running = true
        callBack.invoke(true, ftpManager)
        // 接收数据的缓冲区
        val pFrmData = ByteArray(65536)
        // Single-element arrays act as out-parameters, and all of these buffers are reused on
        // every receive.
        val outBufSize = IntArray(1)
        val outFrmSize = IntArray(1)
        val outFrmInfoBufSize = IntArray(1)
        val pFrmInfoBuf = ByteArray(1)
        val pFrmNo = IntArray(1)


        launch(Dispatchers.IO) {
            frameReceiveLoop(
                ftpManager,
                pFrmData,
                outBufSize,
                outFrmSize,
                pFrmInfoBuf,
                outFrmInfoBufSize,
                pFrmNo,
                callBack
            )
        }
    }
}
