/*
 * Shows a device-reported detection rect on the draw view after the loading finishes.
 */
package com.velrovo.ebocode.device.security

import android.graphics.RectF

class FixedAreaRectScaler(private val activity: SecurityFixedAreaAct) : (RectF) -> Unit {
    override fun invoke(rect: RectF) {
        val rectN = rect
        activity.loadingDialog.dismiss()
        activity.viewBinding.drawRectView.also { v ->
            // Percent values from the device become fractions of the view
            rectN.left /= 100f; rectN.top /= 100f; rectN.right /= 100f; rectN.bottom /= 100f
            v.setDrawRect(rectN, v.limitRect)
        }
    }
}
