/*
 * A vertical linear layout manager with auto-measuring on, so the list sizes itself to its
 * content.
 */
package com.velrovo.ebocode.acty.settings

import androidx.recyclerview.widget.LinearLayoutManager

class VideoListLayoutManager(act: VideoListAct) : LinearLayoutManager(act) {
    override fun isAutoMeasureEnabled() = true
}
