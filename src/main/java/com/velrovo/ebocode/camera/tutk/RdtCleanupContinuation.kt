package com.velrovo.ebocode.camera.tutk

import android.util.Log
import com.tutk.IOTC.RDTAPIs
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope

// 中止旧的 RDT 通道并退出 RDT 创建，记录耗时
internal suspend fun cleanupRdt(oldIndex: Int, sessionId: Int) {
    val startAt = System.currentTimeMillis()
    // A negative value means there is no channel or session, so the matching call is skipped.
    if (oldIndex >= 0) {
        RDTAPIs.RDT_Abort(oldIndex)
    }
    if (sessionId >= 0) {
        RDTAPIs.RDT_Create_Exit(sessionId, 1)
    }
    Logger2.log(Log.ERROR, "RDTChannelHelper", "mHandlerScope RDT_Create_Exit time " + (System.currentTimeMillis() - startAt) +
        " oldIndex " + oldIndex + " sessionID " + sessionId)
}

/** Aborts an RDT channel and exits it (cleanupRdt) off the caller's thread. */
class RdtCleanupContinuation(private val first: Int, private val second: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cleanupRdt(first, second)
    }
}
