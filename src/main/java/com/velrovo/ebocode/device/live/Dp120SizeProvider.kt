/*
 * Converts 120 dp to pixels and adds 0.5 so that truncating to an int rounds; at density 2 this
 * gives 240.5.
 */
package com.velrovo.ebocode.device.live

import android.content.Context

class Dp120SizeProvider(private val context: Context) : () -> Float {
    override fun invoke(): Float {
        val resources = context.getResources()
        return 120.0f * resources.displayMetrics.density + 0.5f
    }
}
