package com.velrovo.ebocode.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenlero.ebo.intl.R

/**
 * Root layout of the app's screens: a ConstraintLayout on the theme's page background
 * (colour theme_bg) unless the layout sets its own.
 */
class EboThemeLayout @JvmOverloads constructor(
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
