/*
 * Dims everything outside the bounds of the child qrScanView with a semi-transparent black layer,
 * leaving that area clear as a viewing window. onLayout copies the child's bounds into mRectF, and
 * dispatchDraw paints the dim layer before the children are drawn.
 */
package com.velrovo.ebocode.qr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlero.ebo.intl.R

class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the window in this layout's own coordinates. It starts empty, and until qrScanView is
     * laid out the whole view is dimmed.
     */
    var mRectF: Rect = Rect()
    override fun dispatchDraw(canvas: Canvas?) {
        // save and restore keep the DIFFERENCE clip from carrying over to the children, so
        // super.dispatchDraw can draw them over the dim layer.
        canvas?.save()
        //裁剪的区域====qrScanView的区域
        canvas?.clipRect(mRectF, Region.Op.DIFFERENCE)
        //绘制范围
        canvas?.drawColor(Color.parseColor("#80000000"))
        canvas?.restore()
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after super.onLayout, so the child's left, top, right and bottom are already
        // final for this pass.
        val scanView = findViewById<View>(R.id.qrScanView)
        Log.e("TAG", "onDraw: $mRectF")
        scanView?.apply {
            mRectF.set(scanView.left, scanView.top, scanView.right, scanView.bottom)
        }
    }
}
