/*
 * A six-column grid layout whose vertical scrolling is turned off, for use in HistoryAct.
 */
package com.velrovo.ebocode.acty.personal

import androidx.recyclerview.widget.GridLayoutManager

internal class NonScrollGridLayoutManager(act: HistoryAct) : GridLayoutManager(act, 6) {
    override fun canScrollVertically(): Boolean {
        // 禁用 RecyclerView 的滚动
        return false
    }
}
