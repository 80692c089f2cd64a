package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import color.ColorBlender
import com.velrovo.ebocode.databinding.FilesTabContentBinding
import scroll.ProgressInterpolator

/**
 * 文件模块的 tab 控件
 */
class FileTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mViewBinding by lazy { FilesTabContentBinding.inflate(LayoutInflater.from(context), this, true) }
    var mCallBack: Function1<Int, Unit>? = null

    var currentType = -1

    init {
        // mCallBack is still null here, so the initial selection is not reported.
        setFilesType(DEFAULT_POSITION)
        mViewBinding.h.setOnClickListener { v -> setFilesType(0) }
        mViewBinding.d.setOnClickListener { v -> setFilesType(1) }
        mViewBinding.f.setOnClickListener { v -> setFilesType(2) }
    }

    /** 是否可用 */
    fun setItemEnable(enable: Boolean) {
        mViewBinding.b.isSelected = !enable
        // setOnClickListener turns clickable on, so isClickable is set afterwards for its value to
        // hold. The empty listener makes b consume taps.
        mViewBinding.b.setOnClickListener { v -> null }
        mViewBinding.b.isClickable = !enable
    }

    /**
     * Clears the translation and tints that onPageScrolled leaves mid-swipe. Types outside 0..2
     * keep the current visibility but are still reset and reported, and repeats of the current
     * type are reported too.
     */
    fun setFilesType(type: Int) {

        currentType = type;

        when (type) {
            0 -> {
                mViewBinding.g.visibility = View.VISIBLE
                mViewBinding.c.visibility = View.INVISIBLE
                mViewBinding.e.visibility = View.INVISIBLE
            }

            1 -> {
                mViewBinding.g.visibility = View.INVISIBLE
                mViewBinding.c.visibility = View.VISIBLE
                mViewBinding.e.visibility = View.INVISIBLE
            }

            2 -> {
                mViewBinding.g.visibility = View.INVISIBLE
                mViewBinding.c.visibility = View.INVISIBLE
                mViewBinding.e.visibility = View.VISIBLE
            }
        }

        mViewBinding.g.translationX = 0f
        mViewBinding.c.translationX = 0f
        mViewBinding.e.translationX = 0f


        mViewBinding.g.background.setTint(Color.parseColor("#C8AAFF"))
        mViewBinding.c.background.setTint(Color.parseColor("#FFD764"))
        mViewBinding.e.background.setTint(Color.parseColor("#FFB9D2"))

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
            // Read on the first call only, with x1 as the sentinel. left is 0 before layout, and a
            // 0 here is never re-read.
            x1 = mViewBinding.g.left.toFloat()
            x2 = mViewBinding.c.left.toFloat()
            x3 = mViewBinding.e.left.toFloat()
        }

        ProgressInterpolator.interpolate(position, positionOffset, x1, x2, x3)

        // position is treated as the page left of the swipe and positionOffset as its 0..1
        // fraction toward the next page. The pair of tabs trades 0.2 of scale: offset 0.5 gives
        // both 1.1.
        if (position == 0) {

            // 缩放
            mViewBinding.h.scaleX = 1f + (1 - positionOffset) * 0.2f
            mViewBinding.h.scaleY = 1f + (1 - positionOffset) * 0.2f
            mViewBinding.d.scaleX = 1f + positionOffset * 0.2f
            mViewBinding.d.scaleY = 1f + positionOffset * 0.2f

            mViewBinding.h.setTextColor(
                ColorBlender.blendColor(
                    positionOffset, Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD")
                )
            )
            mViewBinding.d.setTextColor(
                ColorBlender.blendColor(
                    1 - positionOffset, Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD")
                )
            )

            // Indicators swap only within 0.05 of either end. In between, visibility stays as it
            // was, so the indicator that started the swipe keeps sliding.
            if (positionOffset < 0.05) {
                curPosition = 0;

                mViewBinding.g.visibility = View.VISIBLE
                mViewBinding.c.visibility = View.INVISIBLE
                mViewBinding.e.visibility = View.INVISIBLE
            }

            if (positionOffset > 0.95) {
                curPosition = 1;

                mViewBinding.g.visibility = View.INVISIBLE
                mViewBinding.c.visibility = View.VISIBLE
                mViewBinding.e.visibility = View.INVISIBLE
            }

            if (mViewBinding.g.visibility == View.VISIBLE) {
                // g moves from its own left toward c's. With x1 = 100, x2 = 300 and offset 0.5 it
                // shifts 100, to 200.
                mViewBinding.g.translationX = positionOffset * (x2 - x1)

                mViewBinding.g.background.setTint(
                    ColorBlender.blendColor(
                        positionOffset, Color.parseColor("#C8AAFF"), Color.parseColor("#FFD764")
                    )
                )

            } else {

                // c starts at g's left and returns to its own. With the same numbers it shifts
                // -100, also landing at 200, so the swap at 0.95 does not jump.
                mViewBinding.c.translationX = -(1 - positionOffset) * (x2 - x1)

                mViewBinding.c.background.setTint(
                    ColorBlender.blendColor(
                        1 - positionOffset, Color.parseColor("#FFD764"), Color.parseColor("#C8AAFF")
                    )
                )
            }


        } else if (position == 1) {
            // 缩放
            mViewBinding.d.scaleX = 1f + (1 - positionOffset) * 0.2f
            mViewBinding.d.scaleY = 1f + (1 - positionOffset) * 0.2f
            mViewBinding.f.scaleX = 1f + positionOffset * 0.2f
            mViewBinding.f.scaleY = 1f + positionOffset * 0.2f

            mViewBinding.d.setTextColor(
                ColorBlender.blendColor(
                    positionOffset, Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD")
                )
            )
            mViewBinding.f.setTextColor(
                ColorBlender.blendColor(
                    1 - positionOffset, Color.parseColor("#5F5F64"), Color.parseColor("#C8C8CD")
                )
            )

            if (positionOffset < 0.05) {
                curPosition = 1;

                mViewBinding.g.visibility = View.INVISIBLE
                mViewBinding.c.visibility = View.VISIBLE
                mViewBinding.e.visibility = View.INVISIBLE
            }

            if (positionOffset > 0.95) {
                curPosition = 2;

                mViewBinding.g.visibility = View.INVISIBLE
                mViewBinding.c.visibility = View.INVISIBLE
                mViewBinding.e.visibility = View.VISIBLE
            }

            if (mViewBinding.c.visibility == View.VISIBLE) {
                mViewBinding.c.translationX = positionOffset * (x3 - x2)

                mViewBinding.c.background.setTint(
                    ColorBlender.blendColor(
                        positionOffset, Color.parseColor("#FFD764"), Color.parseColor("#FFB9D2")
                    )
                )

            } else {

                mViewBinding.e.translationX = -(1 - positionOffset) * (x3 - x2)

                mViewBinding.e.background.setTint(
                    ColorBlender.blendColor(
                        1 - positionOffset, Color.parseColor("#FFB9D2"), Color.parseColor("#FFD764")
                    )
                )
            }

        } else if (position == 2 && positionOffset == 0f) {
            // Nothing lies to the right of the last page, so only its settled state is applied.
            curPosition = 2;

            mViewBinding.g.visibility = View.INVISIBLE
            mViewBinding.c.visibility = View.INVISIBLE
            mViewBinding.e.visibility = View.VISIBLE
        }


    }

    companion object {

        /** 默认在第一个位置显示*/
        const val DEFAULT_POSITION = 0
    }

    /**
     * Updated only by onPageScrolled near page ends, never by setFilesType.
     */
    public var curPosition: Int = 0

}
