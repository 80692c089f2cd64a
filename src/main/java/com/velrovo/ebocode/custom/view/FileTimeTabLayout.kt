/*
 * A three-tab selector that draws one rounded indicator behind the selected tab and slides it
 * between tabs. setFilesType ignores repeats, notifies mCallBack, flags the chosen tab as selected
 * and animates the indicator's center toward that tab's center. onLayout supplies those centers
 * and snaps the indicator rectangle to the selected tab's bounds. onDraw paints whatever rectangle
 * the animation or layout last set. getFormatTimeString maps the selection to a date pattern.
 */
package com.velrovo.ebocode.custom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.toColorInt

import com.velrovo.ebocode.databinding.FilesTimeTabContentBinding

/** 文件模块的 tab 控件：三个 tab*/
class FileTimeTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val mViewBinding by lazy { FilesTimeTabContentBinding.inflate(LayoutInflater.from(context), this, true) }
    var mCallBack: Function1<Int, Unit>? = null

    /**
     * Starts at -1 so the setFilesType(2) call in init gets past the repeat guard.
     */
    var currentType = -1

    /**
     * Empty until the first onLayout, so the slide started from init goes from center 0 to 0 and
     * nothing is drawn before layout.
     */
    val mRectF = RectF() // 存储 Indicator 的位置和大小
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 绘图画笔

    var mValueAnimator: ValueAnimator? = null

    init {
        mPaint.color = "#FAFAFA".toColorInt()

        // 确保 onDraw 被调用
        setWillNotDraw(false)
        setFilesType(2)

        mViewBinding.yearTv.setOnClickListener { v -> setFilesType(0) }
        mViewBinding.monthTv.setOnClickListener { v -> setFilesType(1) }
        mViewBinding.dayTv.setOnClickListener { v -> setFilesType(2) }
    }

    fun setFilesType(type: Int) {

        // Tapping the tab already selected neither restarts the slide nor calls mCallBack again.
        if (currentType == type) {
            return
        }

        currentType = type;
        mCallBack?.invoke(type)

        // Other values still change currentType and reach the callback but touch no tab or
        // indicator.
        when (type) {
            0 -> {
                mViewBinding.yearTv.isSelected = true
                mViewBinding.monthTv.isSelected = false
                mViewBinding.dayTv.isSelected = false
                animateIndicatorTo(yearCenterX)     // 动画移动
            }

            1 -> {
                mViewBinding.yearTv.isSelected = false
                mViewBinding.monthTv.isSelected = true
                mViewBinding.dayTv.isSelected = false
                animateIndicatorTo(monthCenterX)
            }

            2 -> {
                mViewBinding.yearTv.isSelected = false
                mViewBinding.monthTv.isSelected = false
                mViewBinding.dayTv.isSelected = true
                animateIndicatorTo(dayCenterX)
            }
        }
    }

    // 公共API：获取当前时期 “yyyy,yyyy-MM,yyyy-MM-dd”格式
    fun getFormatTimeString(): String {
        return when (currentType) {
            0 -> "yyyy"
            1 -> "yyyy-MM"
            else -> "yyyy-MM-dd"
        }
    }

    /**
     * 平滑移动 Indicator 到目标 Tab 的中心位置
     * @param targetCenterX 目标 Tab 的中心 X 坐标
     */
    fun animateIndicatorTo(targetCenterX: Float) {
        // Starts from wherever the indicator is now, so a tap mid-slide continues from that point
        // instead of jumping.
        val startRect = mRectF.centerX()

        // 停止之前的动画
        mValueAnimator?.cancel()

        // 1. 创建动画
        mValueAnimator = ValueAnimator.ofFloat(startRect, targetCenterX).apply {
            duration = 300
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val value = animation.animatedValue as Float
                    val currentCenterX = value

                    // 2. 更新 Indicator 位置
                    mRectF.set(currentCenterX - mRectF.width() / 2f, // 只用新的 centerX 计算 left
                        mRectF.top, currentCenterX + mRectF.width() / 2f, // 只用新的 centerX 计算 right
                        mRectF.bottom)
                    invalidate() // 触发重绘
                }
            })

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Filled in by onLayout; until the first layout they are 0.
     */
    var yearCenterX = 0f
    var monthCenterX = 0f
    var dayCenterX = 0f


    // 布局完成后，将 Indicator 位置设置为当前选中 Tab 的位置
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 预计算出所有TAB的中心点
        yearCenterX = (mViewBinding.yearTv.left + mViewBinding.yearTv.right) / 2f
        monthCenterX = (mViewBinding.monthTv.left + mViewBinding.monthTv.right) / 2f
        dayCenterX = (mViewBinding.dayTv.left + mViewBinding.dayTv.right) / 2f

        // A layout pass stops any running slide and snaps the indicator straight onto the selected
        // tab.
        mValueAnimator?.cancel()

        when (currentType) {
            0 -> mViewBinding.yearTv
            1 -> mViewBinding.monthTv
            2 -> mViewBinding.dayTv
            else -> null
        }?.let {
            // These bounds set the width and height the animation keeps and the corner radius
            // onDraw uses.
            mRectF.set(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat())
        }

    }

    // 在 onDraw 方法中绘制 Indicator
    override fun onDraw(canvas: Canvas?) {

        super.onDraw(canvas)
        // 圆角半径取矩形高度
        val cornerRadius = mRectF.height()
        canvas?.drawRoundRect(mRectF, cornerRadius, cornerRadius, mPaint)
    }

}
