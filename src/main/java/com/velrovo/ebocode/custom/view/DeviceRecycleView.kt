package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView of the skill library grid. It lets its parent scroll view handle vertical
 * scrolling (nested scrolling is turned off by its screen).
 */
class DeviceRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
