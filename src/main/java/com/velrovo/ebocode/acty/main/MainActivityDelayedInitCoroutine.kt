/*
 * As a suspend function, it skips hideAddMenu if the calling coroutine is cancelled during the
 * delay.
 */
package com.velrovo.ebocode.acty.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** 延迟 500ms 后切到主线程调用 [MainActivityKt.hideAddMenu]。 */
suspend fun MainActivityDelayedInitCoroutine(activity: MainActivityKt) {
    delay(500L)
    withContext(Dispatchers.Main) { activity.hideAddMenu() }
}
