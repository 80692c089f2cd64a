package com.velrovo.ebocode.acty.settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Three-segment password strength bar of the new-password screen. setStrength takes the number of
 * character classes found (0 to 4) and shows level 1 (low) for up to one class, 2 (medium) for
 * two and 3 (high) for three or more; the callback gets (level, strength) so the screen can set
 * the matching label.
 */
class PasswordStrengthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var level = 0
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setStrength(strength: Int, callback: (Int, Int) -> Unit) {
        level = when {
            strength <= 0 -> 0
            strength == 1 -> 1
            strength == 2 -> 2
            else -> 3
        }
        invalidate()
        callback.invoke(level, strength)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = height.toFloat()
        val segment = (width - 2 * gap) / 3
        val active = when (level) {
            1 -> Color.RED
            2 -> Color.rgb(0xFF, 0xA5, 0x00)
            else -> Color.rgb(0x2E, 0xB8, 0x5C)
        }
        for (i in 0 until 3) {
            paint.color = if (i < level) active else Color.LTGRAY
            val left = i * (segment + gap)
            canvas.drawRect(left, 0f, left + segment, height.toFloat(), paint)
        }
    }
}
