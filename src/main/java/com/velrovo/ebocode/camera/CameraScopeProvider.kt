/*
 * Each call wraps the shared CameraSession.handlerLazy handler as a coroutine dispatcher, so
 * coroutines in the returned scope run on that handler's thread.
 */
package com.velrovo.ebocode.camera

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher

object CameraScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        val handler = CameraSession.handlerLazy.value
        return CoroutineScope(handler.asCoroutineDispatcher())
    }
}
