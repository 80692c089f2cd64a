/*
 * A three-tab selector in which tapping a tab calls setSelectedType with 0, 1 or 2. That call
 * shows the chosen tab's indicator, hides the other two and reports the index to mCallBack.
 * setFilesType tints the shared rounded background drawable with one solid color per type, and
 * setItemEnable toggles the state of disabledXImg. The binding is lazy, but the constructor reads
 * it at once, so the content is inflated and attached to this layout during construction.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import functions.UnaryInvoker
import com.velrovo.ebocode.databinding.FilesDirTypeContentBinding
import drawable.GradientRoundRectDrawable

class FilesDirTypeLayout : FrameLayout {
    private val viewBinding = lazy {
        FilesDirTypeContentBinding.inflate(LayoutInflater.from(context), this,true)
    }
    private val mViewBinding get() = viewBinding.value
    private val customShapeDrawableLazy = lazy {
        GradientRoundRectDrawable(context)
    }
    val customShapeDrawable: GradientRoundRectDrawable get() = customShapeDrawableLazy.value

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        clipChildren = false
        mViewBinding.run {
            backgroundIv.setImageDrawable(customShapeDrawable)
            mAllFilesLayout.setOnClickListener {
                setSelectedType(0)
            }
            mScreenshotLayout.setOnClickListener {
                setSelectedType(1)
            }
            mAutoShootingLayout.setOnClickListener {
                setSelectedType(2)
            }
            // Forcing -1 lets setSelectedType(0) pass its same-type guard so the first indicator
            // is shown; mCallBack is still null at this point, so nothing is reported.
            currentType = -1
            setSelectedType(0)
        }
        // Resetting again means the first later call, even setSelectedType(0), is not skipped and
        // does reach mCallBack.
        currentType = -1
    }
    var mCallBack: UnaryInvoker? = null
    var currentType = 0
    /**
     * Values other than 0, 1 or 2 leave the background color unchanged.
     */
    fun setFilesType(filesType:Int){
        when(filesType){
            0 ->{
                setBgShapeColor(Color.parseColor("#C8AAFF"))
            }
            1 ->{
                setBgShapeColor(Color.parseColor("#FFD75F"))
            }
            2 ->{
                setBgShapeColor(Color.parseColor("#FFB9D2"))
            }
        }
    }

    fun setItemEnable(boolean: Boolean){
        mViewBinding.let {
            // With boolean false the image becomes selected and clickable with an empty listener,
            // so taps on it are taken without any action; with true both states are cleared.
            it.disabledXImg.let{disabledXImg->
                disabledXImg.isSelected = !boolean
                // Click handler intentionally does nothing
                disabledXImg.setOnClickListener {
                }
                disabledXImg.isClickable = !boolean
            }
        }
    }
    private fun setBgShapeColor(color:Int){
        // Passing the same color for both gradient ends gives a solid fill.
        customShapeDrawable.setColors(color, color)
    }

    fun setSelectedType(type:Int){
        // Selecting the current type again neither calls back nor touches the indicators. Any
        // other value is stored and reported, even outside 0..2, where the indicators stay as they
        // were.
        if (currentType == type) return
        currentType = type
        mCallBack?.invoke(type)
        // isInvisible keeps a hidden indicator's space in the layout, so the tabs do not shift
        // when the selection changes.
        when(type){
            0 ->{
                mViewBinding.run {
                    mAllFilesIndicator.isVisible = true
                    mScreenshotIndicator.isInvisible = true
                    mAutoShootingIndicator.isInvisible = true
                }
            }
            1 ->{
                mViewBinding.run {
                    mAllFilesIndicator.isInvisible = true
                    mScreenshotIndicator.isVisible = true
                    mAutoShootingIndicator.isInvisible = true
                }
            }
            2 ->{
                mViewBinding.run {
                    mAllFilesIndicator.isInvisible = true
                    mScreenshotIndicator.isInvisible = true
                    mAutoShootingIndicator.isVisible = true
                }
            }
        }
    }
}
