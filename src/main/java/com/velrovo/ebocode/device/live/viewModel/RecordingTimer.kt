/*
 * Counts elapsed recording seconds and posts them as formatted text to recordTimeLiveData once per
 * second, first after one second. It stops when the scope is no longer active or the delay is
 * cancelled.
 */
package com.velrovo.ebocode.device.live.viewModel

import com.velrovo.ebocode.device.live.RecordTimeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun LiveViewModel.recordingTimer(coroutineScope: CoroutineScope) {
    var time = 0
    if (!coroutineScope.isActive) return

    delay(1000)
    while (true) {
        time++
        val minutes = time / 60
        val hours = minutes / 60
        // Hours are shown only from 3600 seconds up. For example, 3725 gives minutes 62 and hours
        // 1, so the text is 01:02:05, while 75 gives 01:15.
        val timeText = if (hours > 0) {
            String.format(
                "%1\$02d:%2\$02d:%3\$02d",
                hours, minutes % 60, time % 60
            )
        } else {
            String.format(
                "%1\$02d:%2\$02d",
                minutes, time % 60
            )
        }
        recordTimeLiveData.postValue(RecordTimeStatus(true, timeText))

        if (!coroutineScope.isActive) break
        delay(1000)
    }
}
