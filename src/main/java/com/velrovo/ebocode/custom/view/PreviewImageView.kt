/*
 * Displays one drawable through a matrix that fits it inside the padded area, and lets the user
 * drag it. updateImageMatrix rebuilds the matrix from scratch, centring the drawable and scaling
 * it by the smaller of the width and height ratios. It runs whenever the size or the drawable
 * changes. Every matrix then passes through setImageMatrix, which maps displayRect into
 * imageBounds and shifts the matrix so the image stays centred or flush with the view edges.
 * Scroll gestures translate the shared imageMatrix and re-apply it through that path, while pinch
 * gestures only adjust currentScale.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * 图片预览控件
 */
class PreviewImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private val mGestureDetector: GestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {

            }

            // distanceX and distanceY are how far the content should scroll, so the matrix is
            // moved by their negatives. On an axis where the image is at least as large as the
            // view, the distance may be swapped for the gap between an image edge and the padded
            // edge, under the conditions below. On an axis where the image is smaller, the
            // distance becomes 0 and the image stays put along it.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                var newDistanceX = distanceX
                // The rect mapped by the last setImageMatrix call, taken before that call's own
                // shifts.
                val curImageBounds = imageBounds
                if (viewBounds.width() <= curImageBounds.width()) {
                    if (curImageBounds.left + newDistanceX < paddingLeft && curImageBounds.right + newDistanceX - paddingLeft < viewBounds.width()) {
                        newDistanceX = paddingLeft - curImageBounds.left
                    } else if (curImageBounds.right + newDistanceX > measuredWidth - paddingRight && curImageBounds.left + newDistanceX - paddingRight > -viewBounds.width()) {
                        newDistanceX = measuredWidth - paddingRight - curImageBounds.right
                    }
                } else {
                    newDistanceX = 0f
                }
                var newDistanceY = distanceY
                if (viewBounds.height() <= curImageBounds.height()) {
                    if (curImageBounds.top + newDistanceY < paddingTop && curImageBounds.bottom + newDistanceY - paddingTop < viewBounds.height()) {
                        newDistanceY = paddingTop - curImageBounds.top
                    } else if (curImageBounds.bottom + newDistanceY > measuredHeight - paddingBottom && curImageBounds.top + newDistanceY - paddingBottom > -viewBounds.height()) {
                        newDistanceY = measuredHeight - paddingBottom - curImageBounds.bottom
                    } else {
                        newDistanceY = distanceY
                    }
                } else {
                    newDistanceY = 0f
                }
                // The translated matrix goes back through setImageMatrix, which shifts it again if
                // the result leaves an edge gap or an off-centre position.
                imageMatrix.postTranslate(-newDistanceX, -newDistanceY)
                setImageMatrix(imageMatrix)
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The tap point is scaled by 2 / currentScale before it is tested against
                // displayRect, the drawable's intrinsic rect. With currentScale 1, a tap at (50,
                // 60) is tested as (100, 120).
                if (displayRect.contains(2f / currentScale * e.x, 2f / currentScale * e.y)) {
                    return true
                }
                return false
            }
        })
    }

    private val mScaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            // Each scale event moves currentScale by a fixed 0.02, whatever the size of
            // scaleFactor. Returning true makes the detector measure the next factor from this
            // event. Growth stops rather than pass maxScale, so with the default maxScale of 1 a
            // pinch-out never changes it. Shrinking is floored at 1.0, so 1.01 goes to 1.0.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = detector.scaleFactor
                if (scale == 1f) return true
                return if (scale > 1) {
                    if (currentScale + 0.02f > maxScale) {
                        return true
                    }
                    currentScale += 0.02f
                    true
                } else {
                    if (currentScale - 0.02f < 1.0f) {
                        currentScale = 1.0f
                    } else {
                        currentScale -= 0.02f
                    }
                    true
                }
            }

            // Returning true lets the detector go on reporting this gesture.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }
        })
    }
    /**
     * Intrinsic rect of the drawable in its own coordinates; updateImageMatrix sets it and
     * setImageMatrix maps it through the matrix.
     */
    private val displayRect = RectF()
    private val imageBounds = RectF()
    /**
     * Padded content area. It stays empty until updateImageMatrix runs on a measured view.
     */
    private val viewBounds = Rect()
    @JvmField val imageMatrix = Matrix()
    /**
     * These values are read from the view before the init block zeroes its padding, so they keep
     * the inflated padding. Every bounds calculation in this class uses these copies, not the
     * view's own padding, which is then zero.
     */
    private val paddingLeft = getPaddingLeft()
    private val paddingRight = getPaddingRight()
    private val paddingTop = getPaddingTop()
    private val paddingBottom = getPaddingBottom()

    /**
     * currentScale stays between 1.0 and maxScale through onScale. Both are public fields, so code
     * outside this class can also assign them.
     */
    @JvmField var maxScale = 1f
    @JvmField var currentScale = 1f


    init {
        // The MATRIX scale type makes the view draw with imageMatrix as it is set, instead of
        // fitting the image by its own rules.
        scaleType = ImageView.ScaleType.MATRIX
        setPadding(0, 0, 0, 0)
    }

    @Suppress("SENSELESS_COMPARISON")
    fun updateImageMatrix() {
        // Also reached from the super constructor, before the fields are set
        if (imageMatrix == null) return
        // Before the view is measured this returns at once; onSizeChanged calls it again once a
        // size is known.
        if (measuredHeight == 0 || measuredWidth == 0) return
        val mViewWidth: Int = measuredWidth - paddingRight
        val mViewHeight: Int = measuredHeight - paddingBottom
        viewBounds.set(paddingLeft, paddingTop, mViewWidth, mViewHeight)
        val viewWidth = viewBounds.width()
        val viewHeight = viewBounds.height()
        if (viewWidth > 0 && viewHeight > 0) {
            // Without a drawable the matrix is left as it was.
            val mWidth = drawable?.intrinsicWidth ?: return
            val mHeight = drawable?.intrinsicHeight ?: return
            val computedHorizontalCenter = viewBounds.centerX() - (mWidth / 2f)
            val computedVerticalCenter = viewBounds.centerY() - (mHeight / 2f)
            imageMatrix.reset()
            // The smaller ratio keeps the whole drawable visible. In a 1000 x 500 area, a 200 x
            // 200 drawable is first moved to (400, 150). It is then scaled by min(5, 2.5) = 2.5
            // about (500, 250), so it covers 250..750 by 0..500.
            var scale = viewWidth / mWidth.toFloat()
            val scaleV = viewHeight / mHeight.toFloat()
            if (scale > scaleV) {
                scale = scaleV
            }
            imageMatrix.postTranslate(computedHorizontalCenter, computedVerticalCenter)
            imageMatrix.postScale(scale, scale, viewBounds.centerX().toFloat(), viewBounds.centerY().toFloat())
            displayRect.set(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
            setImageMatrix(imageMatrix)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageMatrix()
    }

    /**
     * Both detectors see every event. Returning true keeps the rest of each gesture coming to this
     * view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mScaleGestureDetector.onTouchEvent(event)
        mGestureDetector.onTouchEvent(event)
        return true
    }


    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImageMatrix()
    }

    /**
     * This mutates the matrix passed in. Take viewBounds 0..1000 wide: an image mapped to 300..800
     * is narrower, so it shifts by 500 - 550 = -50 to centre. One mapped to 100..1300 is wider and
     * leaves a gap on the left, so it shifts by -100.
     */
    override fun setImageMatrix(matrix: Matrix?) {
        // Fix image rect
        if (matrix != null) {
            val curImageRect = this.imageBounds
            matrix.mapRect(curImageRect, displayRect)
            if (curImageRect.width() < viewBounds.width()) {
                matrix.postTranslate(viewBounds.centerX() - curImageRect.centerX(), 0f)
            } else {
                if (curImageRect.right < viewBounds.right) {
                    matrix.postTranslate(viewBounds.right - curImageRect.right, 0f)
                }
                if (curImageRect.left > viewBounds.left) {
                    matrix.postTranslate(viewBounds.left - curImageRect.left, 0f)
                }
            }
            if (curImageRect.height() < viewBounds.height()) {
                matrix.postTranslate(0f, viewBounds.centerY() - curImageRect.centerY())
            } else {
                if (curImageRect.bottom < viewBounds.bottom) {
                    matrix.postTranslate(0f, viewBounds.bottom - curImageRect.bottom)
                }
                if (curImageRect.top > 0) {
                    matrix.postTranslate(0f, viewBounds.top - curImageRect.top)
                }
            }
        }

        super.setImageMatrix(matrix)
    }
}
