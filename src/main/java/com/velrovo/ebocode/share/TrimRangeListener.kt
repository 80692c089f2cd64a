/*
 * Reacts to a new trim range in milliseconds. It shows the range length in clipTimeTv and seeks
 * the player to the range start when playback sits outside it. Nothing happens without a player or
 * before its duration is positive.
 */
package com.velrovo.ebocode.share

import com.velrovo.ebocode.databinding.ActivityShareVideoLandscapeBinding

class TrimRangeListener(
    private val activity: ShareVideoLandscapeAct,
) : (Float, Float) -> Unit {
    override fun invoke(startMs: Float, endMs: Float) {
        activity.player?.let { p ->
            val currentPos = p.currentPosition.toFloat()
            if (p.duration > 0) {
                // For example, a range from 2000 to 7500 gives "5.5s"; the decimal separator
                // follows the default locale.
                val durationStr = String.format("%.1fs", (endMs - startMs) / 1000f)
                (activity.viewBinding as ActivityShareVideoLandscapeBinding).clipTimeTv.text = durationStr
                // A position on either bound counts as inside the range, so no seek happens there.
                if (currentPos !in startMs..endMs) {
                    p.seekTo(startMs.toInt())
                }
            }
        }
    }
}
