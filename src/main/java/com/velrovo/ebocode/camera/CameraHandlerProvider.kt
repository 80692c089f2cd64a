/*
 * Each call starts a new HandlerThread named CameraControl and returns a Handler bound to that
 * thread's looper.
 */
package com.velrovo.ebocode.camera

import android.os.Handler
import android.os.HandlerThread

object CameraHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        val handlerThread = HandlerThread("CameraControl")
        handlerThread.start()
        return Handler(handlerThread.looper)
    }
}
