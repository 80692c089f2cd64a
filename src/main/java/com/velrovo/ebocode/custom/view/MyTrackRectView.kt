package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Overlay of the live view's tracking mode: the frame area the robot tracks in (mTrackRect) and
 * the boxes of the targets it found (mResultListRect, each with its target id), in video
 * coordinates mapped to the view by mTransform. Tapping a box reports its id to mClickBack;
 * tapping the frame outside the boxes reports -1 (MultiGestureListener mode 5).
 */
class MyTrackRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var mTrackRect: RectF? = null
    var mTransform: Matrix? = null
    /** Id of the box under the last press: -2 the frame, -1 none. */
    var mClickTrackId = -1
    var mClickBack: ((Int) -> Unit)? = null
    var mResultListRect: List<Pair<Int, RectF>> = emptyList()
    var mDrawTrack = false
        private set

    private val strokeWidth by lazy(TrackRectDensityLambda(this))
    private val gestureDetector by lazy(TrackGestureLambda(context, this))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val mapped = RectF()

    fun setMDrawTrack(draw: Boolean) {
        mDrawTrack = draw
        if (!draw) clearTrack() else invalidate()
    }

    /** New tracking frame and target boxes from the robot. */
    fun setTrackResult(trackRect: RectF?, results: List<Pair<Int, RectF>>) {
        mTrackRect = trackRect
        mResultListRect = results
        invalidate()
    }

    fun clearTrack() {
        mTrackRect = null
        mResultListRect = emptyList()
        mClickTrackId = -1
        invalidate()
    }

    private fun map(rect: RectF): RectF {
        val matrix = mTransform
        if (matrix != null) matrix.mapRect(mapped, rect) else mapped.set(rect)
        return mapped
    }

    override fun onDraw(canvas: Canvas) {
        if (!mDrawTrack) return
        paint.strokeWidth = strokeWidth * 2
        mTrackRect?.let {
            paint.color = 0x8850C8FF.toInt()
            canvas.drawRect(map(it), paint)
        }
        for ((id, rect) in mResultListRect) {
            paint.color = if (id == mClickTrackId) Color.parseColor("#50C8FF") else Color.WHITE
            canvas.drawRect(map(rect), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mDrawTrack) return false
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }
}
