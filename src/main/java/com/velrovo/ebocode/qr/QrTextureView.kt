/*
 * A TextureView that maps its content as if it were a 480x640 frame scaled to cover the view,
 * centred and cropped at the edges. The transform is rebuilt whenever the view size changes.
 */
package com.velrovo.ebocode.qr

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import kotlin.math.max
import kotlin.math.min

class QrTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    private val designWidth = 480f   // 你的目标宽
    private val designHeight = 640f // 你的目标高

    // true: 取较大的缩放比例（裁剪充满）；false: 取较小的缩放比例（等比缩放）
    private val fitInside = true

    private val transformMatrix = Matrix()

    /**
     * The net scale is designWidth*s/vw on x and designHeight*s/vh on y. For a 1080x1920 view, sx
     * = 2.25 and sy = 3, so s = 3 and the net scale is 1.33 on x and 1 on y. The 3:4 frame then
     * spans 1440x1920, and its sides are cropped equally around the centre.
     */
    fun updateTransform() {
        transformMatrix.reset()
        val vw = measuredWidth.toFloat()
        val vh = measuredHeight.toFloat()

        // 1) 把设计坐标单位“归一化”到视图单位（可理解为把 480x640 -> 1x1 再放大到 v视图尺寸）
        transformMatrix.preScale(designWidth / vw, designHeight / vh, vw / 2f, vh / 2f)

        // 2) 等比或裁剪：保持比例基于视图尺寸在 1x1 空间完成，然后统一均匀缩放到 TextureView 尺寸
        val sx = vw / designWidth
        val sy = vh / designHeight
        val s = if (fitInside) max(sx, sy) else min(sx, sy) // 裁剪充满：大的；等比填充：小的

        // 3) 整体再等比缩放（如果设计坐标本身就是 vw x vh，等于不动）
        transformMatrix.postScale(s, s, vw / 2f, vh / 2f)

        // setTransform applies the matrix to the TextureView. postInvalidate queues a redraw and
        // works from any thread.
        setTransform(transformMatrix)
        postInvalidate()
    }

    // 尺寸变化时更新变换
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The measured size already matches w and h here, so updateTransform reads the new size.
        updateTransform()
    }
}
