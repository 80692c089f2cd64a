/*
 * Stores the given flag in the activity's hasMore field.
 */
package com.velrovo.ebocode.acty.settings

class VideoListLoadingSetter(private val act: VideoListAct) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        act.hasMore = p1
    }
}
