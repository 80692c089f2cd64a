/*
 * Polls once a second until the scope is cancelled, publishing and then zeroing the startup step
 * whenever the current device reports reconnecting.
 */
package com.velrovo.ebocode.acty.main.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class StatusPollingLoop : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 每秒检查一次，当前设备满足条件时上报计数并清零
        while (scope.isActive) {
            delay(1000)
            // With no current device the tick is skipped and the step is kept.
            val device = DeviceHelper.currentDevice ?: continue

            if (device.isReconnecting()) {
                HelperBootstrap.startupState.postValue(HelperBootstrap.startupStep)
                HelperBootstrap.startupStep = 0
            }
        }
    }
}
