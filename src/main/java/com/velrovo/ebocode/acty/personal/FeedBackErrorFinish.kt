/*
 * Waits one second off the main thread, then finishes the feedback activity on the main thread.
 */
package com.velrovo.ebocode.acty.personal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun FeedBackErrorFinish(feedBackAct: FeedBackAct) {
    delay(1000)
    withContext(Dispatchers.Main) {
        feedBackAct.finish()
    }
}
