package com.velrovo.ebocode.device.security

import android.graphics.RectF
import functions.UnaryInvoker

class FixedAreaRectDrawer(private val activity: SecurityFixedAreaAct) : UnaryInvoker<RectF, Unit> {
    /**
     * The rect is drawn as given, without the percent scaling FixedAreaRectScaler applies.
     */
    override fun invoke(rect: RectF) { activity.viewBinding.drawRectView.setDrawRect(null, rect) }
}
