/*
 * Shows three options, all files, screenshot and auto shooting, mapped to types 1, 2 and 3. A
 * shared click listener routes each tap to setSelectedType, which shows only that option's
 * selected marker and reports the type through mCallBack. setFilesType separately recolors the
 * background drawable for types 0 to 2.
 */
package com.velrovo.ebocode.custom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velrovo.ebocode.databinding.VideoTypeContentBinding
import drawable.GradientRoundRectDrawable

class VideoTypeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last selected type, used to skip repeated selections.
     */
    var currentType = 0
    /**
     * Inflated attached to this layout; first touched in init.
     */
    private val mViewBinding by lazy { VideoTypeContentBinding.inflate(LayoutInflater.from(context), this, true) }
    val customShapeDrawable by lazy {
        GradientRoundRectDrawable(context)
    }
    var mCallBack: ((Int) -> Unit)? = null

    init {
        // Lets child views draw past this layout's bounds.
        clipChildren = false
        mViewBinding.mBgImage.setImageDrawable(customShapeDrawable)
        val itemClickListener = View.OnClickListener { view ->
            when(view.id) {
                mViewBinding.mAllFilesLayout.id -> {
                    setSelectedType(1)
                }
                mViewBinding.mScreenshotLayout.id -> {
                    setSelectedType(2)
                }
                mViewBinding.mAutoShootingLayout.id -> {
                    setSelectedType(3)
                }
                else -> {}
            }
        }
        mViewBinding.mAllFilesLayout.setOnClickListener(itemClickListener)
        mViewBinding.mScreenshotLayout.setOnClickListener(itemClickListener)
        mViewBinding.mAutoShootingLayout.setOnClickListener(itemClickListener)
        // Marks option 1 while mCallBack is still null, then resets to -1 so a later
        // setSelectedType(1) is not skipped and does fire the callback.
        setSelectedType(1)
        currentType = -1
    }

    /**
     * Types outside 0 to 2 leave the current color unchanged.
     */
    fun setFilesType(type: Int) {
        when(type) {
            0 -> {
                setBgShapeColor(Color.parseColor("#C8AAFF"))
            }
            1 -> {
                setBgShapeColor(Color.parseColor("#FFD75F"))
            }
            2 -> {
                setBgShapeColor(Color.parseColor("#FFB9D2"))
            }
            else -> {

            }
        }
    }

    fun setSelectedType(type: Int) {
        if (currentType == type) return
        currentType = type
        // Fires before the markers change, and for any new value, even one outside 1 to 3 that
        // changes no marker.
        mCallBack?.invoke(type)
        when(type) {
            1 -> {
                mViewBinding.mAllFilesSelected.visibility = View.VISIBLE
                mViewBinding.mScreenshotSelected.visibility = INVISIBLE
                mViewBinding.mAutoShootingSelected.visibility = INVISIBLE
            }
            2 -> {
                mViewBinding.mAllFilesSelected.visibility = INVISIBLE
                mViewBinding.mScreenshotSelected.visibility = VISIBLE
                mViewBinding.mAutoShootingSelected.visibility = INVISIBLE
            }
            3 -> {
                mViewBinding.mAllFilesSelected.visibility = INVISIBLE
                mViewBinding.mScreenshotSelected.visibility = INVISIBLE
                mViewBinding.mAutoShootingSelected.visibility = VISIBLE
            }
            else -> {

            }
        }
    }

    private fun setBgShapeColor(color: Int) {
        // Both color arguments get the same value.
        customShapeDrawable.setColors(color, color)
    }

}
