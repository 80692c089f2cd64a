/*
 * Counts fragment.lastRemainingSeconds down once per second, updating the timer text on the main
 * thread while the value stays non-negative. When it drops below zero, the loop sets it to -100,
 * starts the update coroutine on the main thread and stops. The loop also stops once the scope is
 * no longer active, checked before each delay.
 */
package com.velrovo.ebocode.acty.main.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class DeviceStatusPollingCoroutine(
    private val fragment: DeviceInfoFragment
) {
    suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            if (!scope.isActive) break
            
            delay(1000)
            // Starting from 1: after one second it is 0 and the text updates; after the next it is
            // -1, which triggers the update path and the break.
            fragment.lastRemainingSeconds--
            if (fragment.lastRemainingSeconds < 0) {
                fragment.lastRemainingSeconds = -100
                withContext(Dispatchers.Main) {
                    fragment.startUpdateCoroutine()
                }
                break
            } else {
                withContext(Dispatchers.Main) {
                    fragment.updateTimerText()
                }
            }
        }
    }
}
