/*
 * Tears down an AV client and its channel. stopAvClient runs this on a GlobalScope IO coroutine so
 * the caller does not block.
 */
package com.velrovo.ebocode.device.files2

import kotlinx.coroutines.launch

import android.util.Log
import com.tutk.IOTC.AVAPIs
import app.util2.Logger2

suspend fun avClientStopper(oldIndex: Int, oldSessionID: Int) {
    // Negative values mean nothing was opened, so they are skipped.
    if (oldIndex >= 0) {
        AVAPIs.avClientStop(oldIndex)
    }
    if (oldSessionID >= 0) {
        AVAPIs.avClientExit(oldSessionID, 4)
    }
    Logger2.log(Log.ERROR, "TuTkFtpManager", "mHandlerScope:avClientExit")
}

/** Stops the AV client off the calling thread (used from FtpManager.stop). */
fun stopAvClient(oldIndex: Int, oldSessionID: Int) {
    kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { avClientStopper(oldIndex, oldSessionID) }
}
