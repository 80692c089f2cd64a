/*
 * Draws an on/off switch as a rounded track with a white thumb, and animates the thumb between two
 * end points on each tap. onSizeChanged derives the track rect, the thumb radius and both end
 * points, and places the thumb according to isOpen. A tap runs a 200 ms ValueAnimator that moves
 * offsetX; isOpen, the track colour and the checked callback change only when it ends. setChecked
 * instead jumps straight to a state, with no animation and no callback.
 */
package com.velrovo.ebocode.custom.view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import functions.UnaryInvoker

/**
 * 自定义开关
 */
class SecuritySwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val mInnerPadding: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
    }

    val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mRectF: RectF = RectF()
    var mStartX: Float = 0f
    var mEndX: Float = 0f
    var mCenterR: Float = 0f
    var mCenterR2: Float = 0f
    var offsetX: Float = 0f
    @JvmField var isOpen: Boolean = false
    val mStartColor: Int = Color.parseColor("#DCDCE1")
    val mEndColor: Int = Color.parseColor("#50C8FF")
    /**
     * Track colour. It switches only at the end of an animation, in setChecked or in
     * onSizeChanged, so the track changes colour after the thumb arrives.
     */
    var mColor: Int = mStartColor

    init {
        // cancel() still calls onAnimationEnd on the running animator, which flips isOpen and
        // calls the callback before animateToggle reads isOpen. A second tap while opening
        // therefore completes that toggle at once, snaps the thumb to the open end, and starts
        // closing from there.
        setOnClickListener {
            mValueAnimator?.cancel()
            this@SecuritySwitchCompat.animateToggle(isOpen)
        }
    }

    @JvmField var playAnimation: Boolean = false
    var mValueAnimator: ValueAnimator? = null

    fun setChecked(checked: Boolean) {
        if (isOpen != checked) {
            isOpen = checked
            // Listeners are removed before cancel, so the cancelled animator's onAnimationEnd
            // cannot overwrite isOpen or call the callback.
            mValueAnimator?.removeAllListeners()
            mValueAnimator?.cancel()
            playAnimation = false
            if (isOpen) {
                mColor = mEndColor
                offsetX = mEndX
            } else {
                mColor = mStartColor
                offsetX = mStartX
            }
            invalidate()
        }
    }

    /**
     * before is the state being left. The animator runs from that state's thumb end to the other
     * end.
     */
    fun animateToggle(before: Boolean) {
        playAnimation = true
        mValueAnimator = if (!before) {
            ValueAnimator.ofFloat(mStartX, mEndX).apply {
                this.duration = 200
                this.addUpdateListener {
                    offsetX = it.animatedValue as Float
                    this@SecuritySwitchCompat.invalidate()
                }
                this.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isOpen = !before
                        playAnimation = false
                        mColor = mEndColor
                        mCheckedChangeListener?.invoke(isOpen)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
        } else {
            ValueAnimator.ofFloat(mEndX, mStartX).apply {
                this.duration = 200
                this.addUpdateListener {
                    offsetX = it.animatedValue as Float
                    this@SecuritySwitchCompat.invalidate()
                }
                this.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isOpen = !before
                        playAnimation = false
                        mColor = mStartColor
                        mCheckedChangeListener?.invoke(isOpen)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
        }
        mValueAnimator?.start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            mPaint.color = mColor
            it.drawRoundRect(mRectF, mRectF.height(), mRectF.height(), mPaint)
            mPaint.color = Color.WHITE
            it.drawCircle(offsetX, mRectF.centerY(), mCenterR, mPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRectF.set(paddingLeft.toFloat(), paddingTop.toFloat(), measuredWidth - paddingRight.toFloat(), measuredHeight - paddingBottom.toFloat())
        // Take a 60 x 30 px track with 4 px inner padding (2dp at density 2.0). The thumb radius
        // is 12.9 px, so the thumb centre runs from 16.9 to 43.1 px.
        mCenterR = mRectF.height() * 0.43f
        mCenterR2 = mCenterR * 0.95f
        mStartX = mRectF.left + mCenterR + mInnerPadding
        mEndX = mRectF.right - mCenterR - mInnerPadding
        // A size change places the thumb at the end that matches isOpen. A setChecked call made
        // before layout, when both ends are still 0, is corrected here.
        if (isOpen) {
            offsetX = mEndX
            mColor = mEndColor
        } else {
            offsetX = mStartX
            mColor = mStartColor
        }
    }

    /**
     * Called with the new state after each tap animation ends, including one cut short by another
     * tap; setChecked never calls it.
     */
    var mCheckedChangeListener: UnaryInvoker? = null
    fun setCheckedCallBack(checkedListener: UnaryInvoker) {
        mCheckedChangeListener = checkedListener
    }
}
