/*
 * Lets the child at index 1 be dragged sideways with ViewDragHelper, while the child at index 0
 * (maxW wide) is laid out just to its right and slides into view. During a drag, the clamp
 * callback bounds the offset and moves the right child along with it. On release, animateToState
 * picks open or closed, and a ValueAnimator feeds offSetX and aniMatedOffset through
 * ViewAnimUpdater. While startAnimation is set, onLayout places both children from aniMatedOffset.
 * Otherwise it snaps to -maxW or 0 according to mIsOpen.
 */
package com.velrovo.ebocode.custom.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.velrovo.ebocode.acty.main.AnimationEndListener

/**
 * Swipe row: the left child (index 1) is dragged horizontally to reveal the right child (index 0).
 */
class ViewDragHLayout @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    var mLeftView: View? = null
    var mRightView: View? = null
    private val dragHelper: ViewDragHelper
    var maxW: Int = 0
    var offRange: Int = 0
    var offSetX = 0
    var aniMatedOffset = 0
    // While true, drags are not captured, every touch is intercepted and onLayout follows
    // aniMatedOffset.
    var startAnimation = false
    var mIsOpen = false
    var apply: ValueAnimator? = null
    var canDelete = true
    var mOpenListener: ViewDragListener? = null

    init {
        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Only the top child can be picked up, and not during an animation.
                return child === mLeftView && !startAnimation
            }

            override fun clampViewPositionHorizontal(
                child: View,
                left: Int,
                dx: Int
            ): Int {
                if (child === mLeftView && !startAnimation) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    var realL = left
                    // Bounds the offset to the range from -maxW - offRange to offRange, so a 120
                    // px right child gives -240 to 120.
                    if (left < -maxW - offRange) {
                        realL = -maxW - offRange
                    } else if(left > offRange) {
                        realL = offRange
                    }
                    offSetX = realL
                    // Keeps the right child against the left child's right edge: a width of 1080
                    // and an offset of -120 place it at 960.
                    mRightView?.layout(measuredWidth + offSetX, 0, measuredWidth + maxW + offSetX, measuredHeight)
                    return offSetX
                }
                return super.clampViewPositionHorizontal(child, left, dx)
            }

            override fun clampViewPositionVertical(
                child: View,
                top: Int,
                dy: Int
            ): Int {
                return ZERO
            }

            override fun getViewHorizontalDragRange(child: View): Int {
                return measuredWidth
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                Log.e("ViewDragHLayout", "onViewReleased")
                // Opens only when dragged past half the right child's width: with maxW at 120,
                // offSetX must be below -60.
                animateToState(offSetX < -maxW / 2)
            }
        })
        canDelete = true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // FrameLayout lays out the children first, and the positions below then override that
        // layout.
        super.onLayout(changed, l, t, r, b)
        if(startAnimation) {
            mLeftView?.let {
                it.layout(aniMatedOffset, 0, measuredWidth + aniMatedOffset, measuredHeight)
            }
            mRightView?.let { it.layout(measuredWidth + aniMatedOffset, 0, measuredWidth + maxW + aniMatedOffset, measuredHeight)}
        } else {
            if(mIsOpen) {
                offSetX = -maxW
                mLeftView?.let { it.layout(offSetX, 0, measuredWidth + offSetX, measuredHeight) }
                mRightView?.let { it.layout(measuredWidth + offSetX, 0, measuredWidth, measuredHeight)}
            } else {
                offSetX = 0
                mLeftView?.let { it.layout(offSetX, 0, measuredWidth + offSetX, measuredHeight) }
                // When closed, the right child sits just past the right edge, out of view.
                mRightView?.let { it.layout(measuredWidth + offSetX, 0, measuredWidth + maxW, measuredHeight)}
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maxW = mRightView?.measuredWidth?:0
        offRange = mRightView?.measuredWidth?:0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Depends on the child order in the inflated layout, and a missing child leaves its field
        // null.
        mLeftView = getChildAt(1)
        mRightView = getChildAt(ZERO)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN && mOpenListener != null) {
            mOpenListener!!.onDragStart(this)
        }
        // While open, touches up to the shifted child's right edge are taken here instead of
        // reaching the children.
        val intercepted = (mLeftView != null && mIsOpen && ev.x <= mLeftView!!.right)
        return startAnimation || intercepted || dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    fun abortDrag() {
        dragHelper.cancel()
        animateToState(false)
    }

    fun animateToState(isOpen: Boolean) {
        // Set first so that onLayout settles on this state once startAnimation is cleared.
        mIsOpen = isOpen
        if(mOpenListener != null) {
            mOpenListener!!.onDragEnd(this)
        }
        val target = if (isOpen) -maxW else 0
        val animator = apply
        animator?.cancel()
        startAnimation = true
        // Runs from the current offset to the target over 100 ms: opening from -80 with maxW 120
        // animates from -80 to -120.
        this.apply = ValueAnimator.ofInt(offSetX, target).apply {
            duration = 100L
            addListener(AnimationEndListener(this@ViewDragHLayout, 1))
            addUpdateListener(ViewAnimUpdater(ViewAnimUpdater.DRAG_H_LAYOUT, this@ViewDragHLayout))
        }
        this.apply?.start()
    }

    fun resetState() {
        // Closes at once with no animation, because with the flag cleared onLayout snaps the
        // offset to 0.
        mIsOpen = false
        startAnimation = false
        val animator = apply
        animator?.cancel()
        requestLayout()
    }

    private companion object {
        const val ZERO = 0
    }

}
