/*
 * Returns 14 dp in pixels plus 0.5 for rounding; at density 3 this is 42.5.
 */
package com.velrovo.ebocode.device.live

class FourteenDpSizeProvider(private val view: NewGuideView) : () -> Float {
    override fun invoke(): Float {
        val resources = view.getResources()
        return 14.0f * resources.displayMetrics.density + 0.5f
    }
}
