/*
 * Coroutine body that waits through DelayUtils.delay(500), then calls hideAddMenu on the activity
 * inside Dispatchers.Main, because Android views may only change on the main thread.
 */
package com.velrovo.ebocode.acty.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DelayUtils

class MainActivityDelayCoroutine(
    private val activity: MainActivityKt,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayUtils.delay(500)
        withContext(Dispatchers.Main) {
            activity.hideAddMenu()
        }
    }
}
