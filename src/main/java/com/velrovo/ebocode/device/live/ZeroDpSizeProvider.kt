package com.velrovo.ebocode.device.live

/**
 * Always returns 0.5, because zero dp times any density is zero before the rounding offset is
 * added.
 */
class ZeroDpSizeProvider(private val view: NewGuideView) : () -> Float {
    override fun invoke(): Float {
        val resources = view.getResources()
        return 0.0f * resources.displayMetrics.density + 0.5f
    }
}
