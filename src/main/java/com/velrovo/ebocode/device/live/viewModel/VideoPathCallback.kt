/*
 * Hands the finished video path to the optional callback; a null callback is ignored.
 */
package com.velrovo.ebocode.device.live.viewModel

internal fun videoPathCallback(
    back: ((String) -> Unit)?,
    videoPath: String
) {
    back?.invoke(videoPath)
}
