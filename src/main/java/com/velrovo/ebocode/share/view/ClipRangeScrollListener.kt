/*
 * Keeps a ClipRangeView in step with a RecyclerView: each scroll adds dx to the view's offsetX,
 * and once scrolling goes idle the range's start and end go to actionBack, using the same formulas
 * as getStartProgress and getEndProgress.
 */
package com.velrovo.ebocode.share.view

import androidx.recyclerview.widget.RecyclerView

class ClipRangeScrollListener(val view: ClipRangeView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            with(view) {
                actionBack?.invoke((startX + offsetX) * maxProgress / contentWidth,
                    ((endX - padding * 2) + offsetX) * maxProgress / contentWidth)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        with(view) {
            offsetX += dx
        }
    }
}
