/*
 * Waits 100 ms, then switches to the main thread to run the scroll-and-focus task, because that
 * task touches views.
 */
package com.velrovo.ebocode.acty.personal

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FeedBackDelayTask(private val act: FeedBackAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        withContext(Dispatchers.Main) { FeedBackScrollTask(act).invoke(this) }
    }
}
