/*
 * Builds a CoroutineScope dispatched on the Handler in channelState.lazyChannel, creating that
 * Handler on first use, so coroutines run on its thread.
 */
package com.velrovo.ebocode.camera.tutk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher

class RdtScopeFactory(private val channelState: ChannelState) :() -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope( channelState.lazyChannel.value.asCoroutineDispatcher() )
    }

}
