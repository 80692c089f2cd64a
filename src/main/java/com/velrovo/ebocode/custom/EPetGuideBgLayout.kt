package com.velrovo.ebocode.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Dimmed full-screen layer of the user guides (live view and e-pet): it takes every touch, so the
 * screen under it cannot be used until the guide is closed.
 */
class EPetGuideBgLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        isClickable = true
        if (background == null) {
            setBackgroundColor(0x99000000.toInt())
        }
    }
}
