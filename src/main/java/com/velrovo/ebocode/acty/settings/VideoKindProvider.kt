/*
 * Reads the video_kind string extra from the activity's intent, falling back to an empty string.
 */
package com.velrovo.ebocode.acty.settings

class VideoKindProvider(private val act: VideoListAct) : () -> String {
    override fun invoke(): String {
        return act.intent.getStringExtra("video_kind") ?: ""
    }
}
