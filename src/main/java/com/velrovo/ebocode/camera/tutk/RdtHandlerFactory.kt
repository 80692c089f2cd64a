/*
 * Creates a Handler bound to the looper of a new, started HandlerThread; each call starts another
 * thread.
 */
package com.velrovo.ebocode.camera.tutk

import android.os.Handler
import android.os.HandlerThread

// 在独立的 HandlerThread 上创建 Handler
object RdtHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        val thread = HandlerThread("RDTChannelHelper")
        thread.start()
        return Handler(thread.looper)
    }

}
