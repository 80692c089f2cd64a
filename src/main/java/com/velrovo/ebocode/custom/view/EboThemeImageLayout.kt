package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenlero.ebo.intl.R

/**
 * Root layout of the main screen: like EboThemeLayout, a ConstraintLayout on the theme's page
 * background, over which the layout may set a background image.
 */
class EboThemeImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.theme_bg))
        }
    }
}
