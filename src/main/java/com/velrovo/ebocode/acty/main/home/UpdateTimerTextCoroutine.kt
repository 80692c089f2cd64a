/*
 * Formats the card's lastRemainingSeconds as hours, minutes and seconds in shareLimitTv.
 */
package com.velrovo.ebocode.acty.main.home

public fun DeviceInfoFragment.updateTimerText() {
    // Example: 3725 seconds gives 1 hour, then 2 minutes, then 5 seconds.
    val hours = lastRemainingSeconds / 3600
    val minutes = (lastRemainingSeconds - hours * 3600) / 60
    val seconds = lastRemainingSeconds - hours * 3600 - minutes * 60
    binding.shareLimitTv.text =
        "${padTwoDigits(hours)}:${padTwoDigits(minutes)}:${padTwoDigits(seconds)}"
}
