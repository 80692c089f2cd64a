package com.velrovo.ebocode.device.live

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Overlay on the live video that outlines the tracking rectangles reported by the robot. Rects
 * come in image coordinates (TrackingRectInfo) and are scaled to the view size.
 */
class TrackOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * resources.displayMetrics.density
        color = Color.parseColor("#50C8FF")
    }

    private val rects = ArrayList<RectF>()

    /** Last detection info from the robot (Air models); kept for the next draw. */
    var airTrackInfo: Any? = null
        private set

    /** Replaces the drawn rectangles; an empty list clears the overlay. */
    fun setRectParam(list: List<TrackingRectInfo>) {
        rects.clear()
        for (info in list) {
            if (info.imageWidth <= 0 || info.imageHeight <= 0) continue
            val sx = width.toFloat() / info.imageWidth
            val sy = height.toFloat() / info.imageHeight
            rects.add(RectF(info.left * sx, info.top * sy, info.right * sx, info.bottom * sy))
        }
        invalidate()
    }

    fun setAirTrackInfo(info: Any) {
        airTrackInfo = info
        invalidate()
    }

    fun clearTrack() {
        rects.clear()
        airTrackInfo = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (r in rects) canvas.drawRect(r, paint)
    }
}
