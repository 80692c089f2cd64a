/*
 * Each invocation starts a new HandlerThread and returns a Handler bound to its looper.
 */
package com.velrovo.ebocode.device.files2

import android.os.Handler
import android.os.HandlerThread

val handler: () -> Handler = {
    val handlerThread = HandlerThread("TuTkFtpManager")
    handlerThread.start()
    Handler(handlerThread.getLooper())
}
