/*
 * Redraws the rectangle view with the activity's base rectangle and each newly emitted rectangle.
 */
package com.velrovo.ebocode.device.security

import android.graphics.RectF

class FixedAreaRectApplier(
    private val act: SecurityFixedAreaFullAct
) : (RectF) -> Unit {
    override fun invoke(rect: RectF) {
        act.viewBinding.drawRectView.setDrawRect(act.baseRect, rect)
    }
}
