/*
 * Turns on RecyclerView auto-measurement for a LinearLayoutManager, so the list is sized from its
 * items.
 */
package com.velrovo.ebocode.acty.personal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class AutoMeasureLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun isAutoMeasureEnabled() = true
}
