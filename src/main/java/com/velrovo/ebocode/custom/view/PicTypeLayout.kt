package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velrovo.ebocode.databinding.PicTypeContentBinding
import drawable.GradientRoundRectDrawable
import functions.UnaryInvoker

/**
 * Three-way picker. Tapping all files, screenshots or auto-shooting selects type 1, 2 or 3, and
 * exactly one of their selection marks is then visible.
 */
class PicTypeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mViewBinding by lazy {
        PicTypeContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val customShapeDrawable: GradientRoundRectDrawable by lazy {
        GradientRoundRectDrawable(context)
    }

    var mCallBack: UnaryInvoker? = null

    init {
        // Lets child views draw outside their own bounds instead of being clipped by this layout.
        clipChildren = false
        mViewBinding.mBgImage.setImageDrawable(customShapeDrawable)
        mViewBinding.mAllFilesLayout.setOnClickListener {
            setSelectedType(1)
        }
        mViewBinding.mScreenshotLayout.setOnClickListener {
            setSelectedType(2)
        }
        mViewBinding.mAutoShootingLayout.setOnClickListener {
            setSelectedType(3)
        }
        // mCallBack is still null at this point, so this initial selection never reaches a
        // callback.
        setSelectedType(1)
    }

    /**
     * Takes values 0..2, unlike the selected types, which are 1..3. Any other value leaves the
     * drawable's current colour as it is.
     */
    fun setFilesType(type: Int) {
        when (type) {
            0 -> {
                setBgShapeColor(Color.parseColor("#C8AAFF"))
            }
            1 -> {
                setBgShapeColor(Color.parseColor("#FFD75F"))
            }
            2 -> {
                setBgShapeColor(Color.parseColor("#FFB9D2"))
            }
        }
    }

    // Initialized after the init block, so it is -1 once construction is done
    var currentType: Int = -1
    fun setSelectedType(type: Int) {
        // Selecting the current type again is a no-op and does not call the callback. Once
        // construction is done, currentType is -1, so the first tap on all files still counts as a change.
        if (currentType == type) {
            return
        }
        currentType = type
        // The callback runs before the visibility switch. A value outside 1..3 is stored and
        // passed on, but no view visibility changes.
        mCallBack?.invoke(type)
        when (type) {
            1 -> {
                mViewBinding.mAllFilesSelected.visibility = View.VISIBLE
                mViewBinding.mScreenshotSelected.visibility = View.INVISIBLE
                mViewBinding.mAutoShootingSelected.visibility = View.INVISIBLE
            }

            2 -> {
                mViewBinding.mAllFilesSelected.visibility = View.INVISIBLE
                mViewBinding.mScreenshotSelected.visibility = View.VISIBLE
                mViewBinding.mAutoShootingSelected.visibility = View.INVISIBLE
            }

            3 -> {
                mViewBinding.mAllFilesSelected.visibility = View.INVISIBLE
                mViewBinding.mScreenshotSelected.visibility = View.INVISIBLE
                mViewBinding.mAutoShootingSelected.visibility = View.VISIBLE
            }
        }
    }

    private fun setBgShapeColor(color: Int) {
        // The same colour is used at both ends, so the shape gets a flat fill.
        customShapeDrawable.setColors(color, color)
    }
}
