package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.tutk.IOTC.IOTCAPIs
import app.util2.Logger2

/**
 * Stops a pending connect by SID, then closes the session. Negative ids are skipped.
 */
fun sessionCloseCoroutine(oldFreeSID: Int, oldSessionID: Int) {
            if (oldFreeSID >= 0) {
                IOTCAPIs.IOTC_Connect_Stop_BySID(oldFreeSID)
            }
            if (oldSessionID >= 0) {
                IOTCAPIs.IOTC_Session_Close(oldSessionID)
            }
            Logger2.log(Log.ERROR, "TuTkSessionHelper", "mHandlerScope closeSession end $oldSessionID $oldFreeSID")
    }
