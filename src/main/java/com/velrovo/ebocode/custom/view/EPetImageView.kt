package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Background picture of the e-pet screens (one of three scenes). The picture keeps its aspect and
 * fills the view, cropped from the top.
 */
class EPetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }
}
