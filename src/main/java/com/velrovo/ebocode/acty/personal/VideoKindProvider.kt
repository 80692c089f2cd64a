/*
 * Reads the player activity's video_kind intent extra and returns an empty string when it is
 * absent.
 */
package com.velrovo.ebocode.acty.personal

class VideoKindProvider internal constructor(private val activity: VideoPlayDouYin) : () -> String {
    override fun invoke(): String {
        return activity.getIntent().getStringExtra("video_kind") ?: ""
    }
}
