/*
 * Passes the given rect to the draw view as its second argument, with null first.
 */
package com.velrovo.ebocode.device.security

import android.graphics.RectF

class FixedAreaRectDrawer(private val activity: SecurityFixedAreaAct) : (RectF) -> Unit {
    override fun invoke(rect: RectF) { activity.viewBinding.drawRectView.setDrawRect(null, rect) }
}
