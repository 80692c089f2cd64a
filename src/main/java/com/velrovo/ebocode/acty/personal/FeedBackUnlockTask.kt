/*
 * Sets the activity's isFocused flag after a one-second delay; the scroll task starts it after
 * focusing the input.
 */
package com.velrovo.ebocode.acty.personal

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class FeedBackUnlockTask(private val act: FeedBackAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        act.isFocused = true
    }
}
