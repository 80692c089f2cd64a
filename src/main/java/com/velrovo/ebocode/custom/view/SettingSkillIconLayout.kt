/*
 * Shows a row of square icons that spread out from a stack when the toggle is tapped and fold back
 * when it is tapped again. createItemViews builds one image view per mListData entry: the skill
 * views go into mListImgView and start fully transparent, and the entry with index -1 becomes
 * mImageTarget, the toggle. A 300 ms ValueAnimator moves offset between minOffset and maxOffset.
 * Each frame it sets the skill icons' alpha and requests layout, so onMeasure and onLayout space
 * the children by the new offset. playingAnimation blocks taps while an animation runs, and open
 * records the settled state.
 */
package com.velrovo.ebocode.custom.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.zenlero.ebo.intl.R

class SettingSkillIconLayout : FrameLayout {

    /** dp to whole pixels, rounded. */
    private val Int.dp: Int get() = (this * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Every child is a square of this size, used for both width and height; at density 2 it is 112
     * px.
     */
    val itemWidth: Int by lazy { (48 + 8).dp }

    private val paddingTB: Int by lazy { 0.dp }

    private val minOffset by lazy {
        0f
    }

    /**
     * At density 2 this is 112 × 0.64 = 71.68, so fully open icons start 71 px apart and still
     * overlap by 41 px.
     */
    private val maxOffset: Float by lazy {
        (itemWidth * 0.64f)
    }

    private var offset = minOffset

    private fun setImageAlpha(offset: Float) {
        // Maps offset onto 0..1 so the icons fade in as they spread; at offset 35.84 out of 71.68
        // the alpha is 0.5.
        val mProgress = (offset - minOffset) / (maxOffset - minOffset)
        mListImgView.forEach {
            it.alpha = mProgress
        }
    }

    @JvmField var open: Boolean = false

    var mListImgView = mutableListOf<AppCompatImageView>()

    @JvmField var playingAnimation = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Collapses the bar, animating offset from maxOffset back to 0. setEnabled runs it straight
     * away, and a toggle tap posts it.
     */
    private val collapseRunnable = Runnable {
        playingAnimation = true
        val animation = ValueAnimator.ofFloat(maxOffset, minOffset)
        animation.duration = 300
        animation.addUpdateListener {
            setImageAlpha(it.animatedValue as Float)
            offset = it.animatedValue as Float
            requestLayout()
        }
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            // After collapse the icons stay, invisible and stacked under the target.
            override fun onAnimationEnd(p0: Animator) {
                playingAnimation = false
                open = false
                mImageTarget?.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.skill_setting_btn)
                    alpha = if (isEnabled) 1f else 0.5f
                }
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        animation.start()
    }

    var mItemClickBack: (((Int, SkillIconItem) -> Unit))? = null

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling while open starts the collapse at once, on the caller's thread.
        if (!enabled && open) {
            collapseRunnable.run()
        }
        // The end handlers of both animations apply the same half-alpha rule again after swapping
        // the toggle's background.
        mImageTarget?.alpha = if (enabled) 1f else 0.5f
    }

    override fun onLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        super.onLayout(p0, p1, p2, p3, p4)
        var startX = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(
                startX,
                0,
                startX + itemWidth,
                itemWidth
            )
            // Each child starts offset px after the previous one; at offset 0 all of them sit at x
            // = 0, and the toggle, added last, is drawn on top.
            startX += offset.toInt()
        }
    }

    override fun onMeasure(p0: Int, p1: Int) {
        val selfWidth = if (childCount == 0) {
            0
        } else {
            // With four children at density 2 and full offset, the width is 112 + 3 × 71 = 325;
            // paddingTB is 0, so it adds nothing.
            itemWidth + ((childCount - 1) * offset.toInt()) + (paddingTB * 2)
        }
        // The width is forced to EXACTLY, while the height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY), p1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, every touch is intercepted, so no icon's click listener fires.
        return !isEnabled
    }

    /**
     * Each skill's index must equal its position here, because the click callback looks up
     * mListData[tag].
     */
    val mListData: List<SkillIconItem> by lazy {
        arrayListOf(
            SkillIconItem(0, R.drawable.skill_setting_icon_copy),
            SkillIconItem(1, R.drawable.skill_setting_icon_storage),
            SkillIconItem(2, R.drawable.skill_setting_icon_history),
            SkillIconItem(-1, R.drawable.skill_setting_btn)
        )
    }

    var mImageTarget: AppCompatImageView? = null

    fun createItemViews() {
        for ((position, data) in mListData.withIndex()) {
            val iconItem = AppCompatImageView(context)
            iconItem.tag = data.index
            // ids the start command reaches them by: the three skills, then the bar's open/close button
            iconItem.id = intArrayOf(R.id.skillHappyCircleIv, R.id.skillRunIv, R.id.skillExcitedIv, R.id.skillBarIv)[position]
            iconItem.layoutParams = LayoutParams(itemWidth, itemWidth)
            iconItem.setPadding(0, 0, 0, 0)
            iconItem.background = ContextCompat.getDrawable(context, data.img)

            if (data.index != -1) {
                iconItem.alpha = 0f
                mListImgView.add(iconItem)
            } else {
                mImageTarget = iconItem
                mImageTarget?.alpha = if (isEnabled) 1f else 0.5f
            }

            addView(iconItem)
            iconItem.setOnClickListener {
                // Taps that arrive while an animation runs are dropped.
                if (playingAnimation) {
                    return@setOnClickListener
                }
                // 是否展开状态， 不是则展开
                if (!open) {
                    // While closed, a tap on any child starts the expand.
                    playingAnimation = true
                    val animation = ValueAnimator.ofFloat(minOffset, maxOffset)
                    animation.duration = 300
                    animation.addUpdateListener {
                        setImageAlpha(it.animatedValue as Float)
                        offset = it.animatedValue as Float
                        requestLayout()
                    }
                    animation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {

                        }

                        override fun onAnimationEnd(p0: Animator) {
                            playingAnimation = false
                            // open changes only when the animation ends, so a tap halfway through
                            // cannot trigger a collapse.
                            open = true
                            mImageTarget?.apply {
                                background = ContextCompat.getDrawable(context, R.drawable.skill_setting_close_btn)
                                alpha = if (isEnabled) 1f else 0.5f
                            }
                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }

                    })
                    animation.start()
                } else if (!playingAnimation) {
                    // A missing tag falls back to -1 and is treated as the toggle.
                    val tag = (it.tag ?: -1) as Int
                    if (tag >= 0) {
                        // A skill tap reports its index and data, and the bar stays open.
                        mItemClickBack?.invoke(tag, mListData[tag])
                    } else {
                        collapseRunnable.apply {
                            // Removing any pending run before posting means repeated taps before
                            // the next frame queue only one collapse.
                            removeCallbacks(this)
                            post(this)
                        }
                    }
                }
            }
        }
    }

}
