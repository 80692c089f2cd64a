/*
 * Shows a file count, a storage progress bar and storage text over a bubble-shaped gradient
 * background, and collapses or expands its own height when the arrow is tapped. The click handler
 * drives two 500 ms animations at once: the arrow's rotation and a ValueAnimator that writes the
 * view's layout height frame by frame. Each height write requests a layout, and the requestLayout
 * override passes the new height, less 8dp, on to scrollView, so that view follows the panel.
 * setOnLine swaps the gradient colours and the progress drawable, and setRobotAvailable and
 * setFilesCount fill in the text and the progress.
 */
package com.velrovo.ebocode.custom.view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velrovo.ebocode.databinding.FilesAvailableContentBinding
import com.zenlero.ebo.intl.R
import drawable.BubbleDrawable

/**
 * Panel that toggles between 136dp (open) and 92dp (collapsed) when its arrow
 * (appCompatImageView) is tapped. It resizes scrollView to follow its own height.
 */
class RobotAvailableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, which happens in the init block, and attached to this layout as
     * its child.
     */
    val mViewBinding: FilesAvailableContentBinding by lazy {
        FilesAvailableContentBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val customAvailableDrawable: BubbleDrawable by lazy {
        BubbleDrawable(context)
    }

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setFilesCount(0)
        mViewBinding.appBg.setImageDrawable(customAvailableDrawable)
        mViewBinding.appCompatImageView.setOnClickListener {
            // appCompatImageView stays disabled until onAnimationEnd, so a second tap cannot start a competing
            // animation. isOpen also flips only at the end, so it reports the old state while the
            // animation runs.
            mViewBinding.appCompatImageView.isEnabled = false
            if (isOpen) {
                mViewBinding.appCompatImageView.animate().rotation(180f).apply {
                    duration = 500
                }.start()
                // The shrink always starts from the full open height, not from whatever height the
                // view has now.
                ValueAnimator.ofFloat(maxHeight, minHeight).apply {
                    duration = 500
                    this.addUpdateListener {
                        val animatValue = it.animatedValue as Float
                        // Reassigning layoutParams triggers requestLayout, which resizes
                        // scrollView through the override below. The !! throws if this view has no
                        // layout params yet, that is, if it has not been added to a parent.
                        val param = layoutParams
                        param!!.height = animatValue.toInt()
                        layoutParams = param
                        if (scrollHeight == minHeight) {
                            mViewBinding.filesCountTv.visibility = VISIBLE
                            mViewBinding.progressBar.visibility = VISIBLE
                            mViewBinding.filesAvailableTv.visibility = VISIBLE
                        }
                    }
                    this.addListener(object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            mViewBinding.appCompatImageView.isEnabled = true
                            isOpen = false
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                }.start()

            } else {
                // Opening reverses both animations: the arrow turns back to 0 degrees and the
                // height runs from the collapsed value to the open one.
                mViewBinding.appCompatImageView.animate().rotation(0f).apply {
                    duration = 500
                }.start()
                ValueAnimator.ofFloat(minHeight, maxHeight).apply {
                    duration = 500
                    this.addUpdateListener {
                        val animatValue = it.animatedValue as Float
                        val param = layoutParams
                        param!!.height = animatValue.toInt()
                        layoutParams = param
                        if (scrollHeight == maxHeight) {
                            mViewBinding.filesCountTv.visibility = VISIBLE
                            mViewBinding.progressBar.visibility = VISIBLE
                            mViewBinding.filesAvailableTv.visibility = VISIBLE
                        }
                    }
                    this.addListener(object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            mViewBinding.appCompatImageView.isEnabled = true
                            isOpen = true
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                }.start()
            }
        }
    }

    /**
     * The lazy delegates below are created after the init block, so they can be read only once
     * construction is done, as the click handler does. At a density of 2.0, 136dp is 272 px and
     * 92dp is 184 px.
     */
    private val maxHeight: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 136f, context.resources.displayMetrics)
    }

    /**
     * Gap kept between this view's height and scrollView's. At density 2.0 it is 16 px, so an open
     * panel of 272 px gives scrollView 256 px.
     */
    private val offsetHeight: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
    }

    private val maxWith: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375f, context.resources.displayMetrics)
    }

    private val minHeight: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92f, context.resources.displayMetrics)
    }

    /**
     * The shader is built from the drawable's bounds at the moment of the call, and nothing here
     * rebuilds it when those bounds change. The gradient runs from the left inset edge to the
     * right one, and from y = inset to y = 0.
     */
    fun setGradientColors(startColor: Int, endColor: Int) {
        customAvailableDrawable.startColor = startColor
        customAvailableDrawable.endColor = endColor
        val bounds: Rect = customAvailableDrawable.bounds
        val inset = customAvailableDrawable.inset
        val left = bounds.left + inset
        val top = inset
        val right = bounds.right - inset
        val bottom = 0f
        customAvailableDrawable.paint.setShader(
            LinearGradient(
                left,
                top,
                right,
                bottom, customAvailableDrawable.startColor, customAvailableDrawable.endColor, Shader.TileMode.CLAMP
            )
        )
        customAvailableDrawable.invalidateSelf()
    }

    /**
     * Starts true, so the first tap collapses the panel.
     */
    var isOpen: Boolean = true

    /**
     * Assigned from outside. Until then, layout requests resize nothing else.
     */
    var scrollView: View? = null
    val scrollHeight: Float
        get() = if (isOpen) maxHeight else minHeight

    /**
     * Runs for every layout request, including those made while children are inflated in init,
     * when scrollView is still null. The safe call then skips the whole assignment, right side
     * included, so neither layoutParams nor offsetHeight is read.
     */
    override fun requestLayout() {
        super.requestLayout()
        scrollView?.layoutParams?.height = (layoutParams.height - offsetHeight).toInt()
        scrollView?.requestLayout()
    }

    fun setOnLine(isOnLine: Boolean) {
        if (isOnLine) {
            setGradientColors(Color.parseColor("#64D2FF"), Color.parseColor("#87EBFF"))
            mViewBinding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_progress_shape)
        } else {
            setGradientColors(Color.parseColor("#E1E1E6"), Color.parseColor("#D7D7DC"))
            mViewBinding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_progress_shape2)
        }
    }

    /**
     * Both pair values must be Numbers, or the casts throw. Progress is (second - first) * 100 /
     * second, so (32, 128) gives 75. A second of 0 gives NaN or an infinity, which toInt turns
     * into 0 or an Int limit.
     */
    fun setRobotAvailable(pair: Pair<*, *>) {
        val formatAvailableStorage = R.string.txt_format_available_storage
        mViewBinding.filesAvailableTv.text = String.format(
            context.getString(formatAvailableStorage), pair.first, pair.second
        )
        mViewBinding.progressBar.progress =
            ((((pair.second as Number).toFloat() - (pair.first as Number).toFloat()) * 100) / (pair.second as Number).toFloat()).toInt()
    }

    @SuppressLint("SetTextI18n")
    fun setFilesCount(count: Int) {
        // The text is the count, a space, then the localized word; at start-up the count is 0.
        mViewBinding.filesCountTv.text = "$count ${context.getString(R.string.txt_files)}"
    }
}
