/*
 * A three-tab header that marks the selected tab with one visible colored indicator image per tab,
 * plus scaled and recolored tab labels. Taps and init go through setFilesType, which shows one
 * indicator, clears indicator offsets, restores the base tints and reports the index through
 * mCallBack. onPageScrolled takes a page position and scroll offset. It caches the indicators'
 * left edges on first use, scales and blends the labels, and slides the visible indicator toward
 * the next tab. Near each page boundary it hands off to the next indicator and records the page
 * reached in curPosition. The two paths share the indicator views but keep separate indices,
 * currentType and curPosition.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.ColorUtils
import com.velrovo.ebocode.databinding.FilesTabContentBinding
import scroll.ProgressInterpolator

/**
 * 文件模块的 tab 控件
 */
class FileTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout on first access, which happens in init.
     */
    private val mViewBinding by lazy { FilesTabContentBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Callers can only set this after construction, so the setFilesType call made from init runs
     * while it is still null and that first selection is not reported.
     */
    var mCallBack: Function1<Int, Unit>? = null

    /**
     * Written only by setFilesType; onPageScrolled leaves it alone and tracks curPosition instead.
     */
    @JvmField var currentType = -1

    init {
        setFilesType(DEFAULT_POSITION)
        mViewBinding.robotTv.setOnClickListener { v -> setFilesType(0) }
        mViewBinding.downTv.setOnClickListener { v -> setFilesType(1) }
        mViewBinding.likeTv.setOnClickListener { v -> setFilesType(2) }
    }

    /** 是否可用 */
    fun setItemEnable(enable: Boolean) {
        mViewBinding.bgView.isSelected = !enable
        // setOnClickListener turns clickable on, so isClickable is set afterwards for its value to
        // hold. The empty listener makes bgView consume taps.
        mViewBinding.bgView.setOnClickListener { v -> }
        mViewBinding.bgView.isClickable = !enable
    }

    fun setFilesType(type: Int) {

        currentType = type;

        // A type outside 0..2 leaves visibilities as they were, but the offsets and tints below
        // are still reset and the callback still fires.
        when (type) {
            0 -> {
                mViewBinding.robotIv.visibility = View.VISIBLE
                mViewBinding.downIv.visibility = View.INVISIBLE
                mViewBinding.likeIv.visibility = View.INVISIBLE
            }

            1 -> {
                mViewBinding.robotIv.visibility = View.INVISIBLE
                mViewBinding.downIv.visibility = View.VISIBLE
                mViewBinding.likeIv.visibility = View.INVISIBLE
            }

            2 -> {
                mViewBinding.robotIv.visibility = View.INVISIBLE
                mViewBinding.downIv.visibility = View.INVISIBLE
                mViewBinding.likeIv.visibility = View.VISIBLE
            }
        }

        // Undo the slides that onPageScrolled applies, so the indicator shown sits at its own
        // layout position.
        mViewBinding.robotIv.translationX = 0f
        mViewBinding.downIv.translationX = 0f
        mViewBinding.likeIv.translationX = 0f


        mViewBinding.robotIv.background.setTint(Color.parseColor("#C8AAFF"))
        mViewBinding.downIv.background.setTint(Color.parseColor("#FFD764"))
        mViewBinding.likeIv.background.setTint(Color.parseColor("#FFB9D2"))

        // 回调当前类型
        mCallBack?.invoke(currentType)
    }

    // 三个指示器的初始 left 坐标，小于 0 表示尚未获取
    var x1 = -1f;
    var x2 = -1f;
    var x3 = -1f;

    /** 根据滚动位置和偏移更新 tab 的缩放、颜色和指示器 */
    public fun onPageScrolled(positionOffset: Float, position: Int) {

        // get position
        if (x1 < 0) {
            // The cache is filled once, on the first call, and never refreshed, so later layout
            // changes do not move these reference points.
            x1 = mViewBinding.robotIv.left.toFloat()
            x2 = mViewBinding.downIv.left.toFloat()
            x3 = mViewBinding.likeIv.left.toFloat()
        }

        ProgressInterpolator.interpolate(position, positionOffset, x1, x2, x3)

        // positionOffset is used as a fraction from 0 to 1 of the way from tab position to tab
        // position + 1; only pages 0 and 1 have a next tab to blend toward.
        if (position == 0) {

            // 缩放
            mViewBinding.robotTv.scaleX = 1f + (1 - positionOffset) * 0.2f
            mViewBinding.robotTv.scaleY = 1f + (1 - positionOffset) * 0.2f
            // With offset 0.25, robotTv scales to 1.15 and downTv to 1.05; both reach 1.1 at
            // offset 0.5.
            mViewBinding.downTv.scaleX = 1f + positionOffset * 0.2f
            mViewBinding.downTv.scaleY = 1f + positionOffset * 0.2f

            mViewBinding.robotTv.setTextColor(
                ColorUtils.blendARGB(
                    Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD"), positionOffset
                )
            )
            mViewBinding.downTv.setTextColor(
                ColorUtils.blendARGB(
                    Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD"), 1 - positionOffset
                )
            )

            // Visibility only changes within 0.05 of a page; between the thresholds it keeps its
            // last value, which decides below which indicator slides.
            if (positionOffset < 0.05) {
                curPosition = 0;

                mViewBinding.robotIv.visibility = View.VISIBLE
                mViewBinding.downIv.visibility = View.INVISIBLE
                mViewBinding.likeIv.visibility = View.INVISIBLE
            }

            if (positionOffset > 0.95) {
                curPosition = 1;

                mViewBinding.robotIv.visibility = View.INVISIBLE
                mViewBinding.downIv.visibility = View.VISIBLE
                mViewBinding.likeIv.visibility = View.INVISIBLE
            }

            if (mViewBinding.robotIv.visibility == View.VISIBLE) {
                // robotIv moves from its own left toward downIv's. With x1 = 100, x2 = 300 and offset 0.5 it
                // shifts 100, to 200.
                mViewBinding.robotIv.translationX = positionOffset * (x2 - x1)

                mViewBinding.robotIv.background.setTint(
                    ColorUtils.blendARGB(
                        Color.parseColor("#C8AAFF"), Color.parseColor("#FFD764"), positionOffset
                    )
                )

            } else {

                // downIv starts at robotIv's left and returns to its own. With the same numbers it shifts
                // -100, also landing at 200, so the swap at 0.95 does not jump.
                mViewBinding.downIv.translationX = -(1 - positionOffset) * (x2 - x1)

                // At offset 0.95 this tint is 95% of the way to downIv's base color, the same mix
                // robotIv had just before the swap, so the color does not jump either.
                mViewBinding.downIv.background.setTint(
                    ColorUtils.blendARGB(
                        Color.parseColor("#FFD764"), Color.parseColor("#C8AAFF"), 1 - positionOffset
                    )
                )
            }


        } else if (position == 1) {
            // 缩放
            mViewBinding.downTv.scaleX = 1f + (1 - positionOffset) * 0.2f
            mViewBinding.downTv.scaleY = 1f + (1 - positionOffset) * 0.2f
            mViewBinding.likeTv.scaleX = 1f + positionOffset * 0.2f
            mViewBinding.likeTv.scaleY = 1f + positionOffset * 0.2f

            mViewBinding.downTv.setTextColor(
                ColorUtils.blendARGB(
                    Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD"), positionOffset
                )
            )
            mViewBinding.likeTv.setTextColor(
                ColorUtils.blendARGB(
                    Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD"), 1 - positionOffset
                )
            )

            if (positionOffset < 0.05) {
                curPosition = 1;

                mViewBinding.robotIv.visibility = View.INVISIBLE
                mViewBinding.downIv.visibility = View.VISIBLE
                mViewBinding.likeIv.visibility = View.INVISIBLE
            }

            if (positionOffset > 0.95) {
                curPosition = 2;

                mViewBinding.robotIv.visibility = View.INVISIBLE
                mViewBinding.downIv.visibility = View.INVISIBLE
                mViewBinding.likeIv.visibility = View.VISIBLE
            }

            // Same hand-off as page 0, moved one tab right: downIv slides toward likeIv using x2
            // and x3.
            if (mViewBinding.downIv.visibility == View.VISIBLE) {
                mViewBinding.downIv.translationX = positionOffset * (x3 - x2)

                mViewBinding.downIv.background.setTint(
                    ColorUtils.blendARGB(
                        Color.parseColor("#FFD764"), Color.parseColor("#FFB9D2"), positionOffset
                    )
                )

            } else {

                // With x2 = 300, x3 = 500 and offset 0.96 the shift is -8, so likeIv sits just
                // left of its own place.
                mViewBinding.likeIv.translationX = -(1 - positionOffset) * (x3 - x2)

                mViewBinding.likeIv.background.setTint(
                    ColorUtils.blendARGB(
                        Color.parseColor("#FFB9D2"), Color.parseColor("#FFD764"), 1 - positionOffset
                    )
                )
            }

        } else if (position == 2 && positionOffset == 0f) {
            // Only the exact resting state on the last page is handled; any other position, or
            // page 2 with a nonzero offset, changes nothing.
            curPosition = 2;

            mViewBinding.robotIv.visibility = View.INVISIBLE
            mViewBinding.downIv.visibility = View.INVISIBLE
            mViewBinding.likeIv.visibility = View.VISIBLE
        }


    }

    companion object {

        /** 默认在第一个位置显示*/
        const val DEFAULT_POSITION = 0
    }

    /**
     * Public and set only in onPageScrolled, when the offset is within 0.05 of a page; this class
     * never reads it.
     */
    public var curPosition: Int = 0

}
