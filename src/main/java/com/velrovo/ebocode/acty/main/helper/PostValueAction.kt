/*
 * When invoked, sets retryLive on the given status to the stored value.
 */
package com.velrovo.ebocode.acty.main.helper

import kotlinx.coroutines.CoroutineScope

class PostValueAction(
    private val status: DeviceStatus,
    private val value: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        status.retryLive.value = value
    }
}
