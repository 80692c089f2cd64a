/*
 * Draws group headers for a RecyclerView whose rows match, by position, a shared list of
 * MediaItemWrapperUi in which rows flagged isTitle start a group. getItemOffsets reserves one
 * header height above each title row, and onDrawOver paints a titled header into each visible gap.
 * It also paints a sticky header at the top that shows the title stored on the first attached row.
 * When the next title row's gap reaches the sticky header, the sticky header is pushed up by the
 * overlap.
 */
package com.velrovo.ebocode.device.files.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi

/***
 * RV悬浮头
 */

class HeadStickyDecoration(val context: Context, val mAdapterFiles: ArrayList<MediaItemWrapperUi> ) :
    RecyclerView.ItemDecoration() {

    val textPaint = Paint()
    val headerHeight: Float
    val textPadding: Float
    val textBaseline: Int

    init {
        headerHeight = dpToPx(30f)
        textPadding = dpToPx(16f)
        textPaint.isAntiAlias = true
        textPaint.color = Color.RED
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = dpToPx(16f)

        val fm = textPaint.fontMetricsInt
        // Half of top plus bottom is the offset from the baseline to the text's vertical centre,
        // so subtracting it from a rectangle's centerY centres the text.
        textBaseline = (fm.bottom + fm.top) / 2
    }

    fun dpToPx(dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        // The added 0.5 rounds the value when callers truncate with toInt. For example, 30 dp at
        // density 2 gives 60.5, which getItemOffsets uses as 60.
        return dp * scale + 0.5f
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // Positions outside the list, including NO_POSITION (-1) for a view being removed, get no
        // gap.
        if (position <= mAdapterFiles.size - 1 && position >= 0) {
            outRect.top = if (mAdapterFiles[position].isTitle)  headerHeight.toInt() else 0
            Log.e("TAG", "getItemOffsets: $outRect", )
        } else {
            outRect.top =  0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        val mHeaderRect = RectF()
        var title = ""
        var offsetY = 0f
        val textLeft = textPadding
        val textColor = Color.parseColor("#C8C8CD")

        for (index in 0 until childCount) {
            val childView = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(childView)
            val hasLabel = position <= mAdapterFiles.size - 1 && position >= 0

            // The first attached child sets the sticky title whether or not it is a title row.
            if (index == 0) {
                mHeaderRect.set(parent.left.toFloat(), 0f,parent.right.toFloat(), headerHeight)
                title = if (hasLabel) mAdapterFiles[position].title else ""
            } else if (hasLabel && mAdapterFiles[position].isTitle) {
                val rectTop = (childView.top - headerHeight)
                val rectBottom = childView.top.toFloat()
                val rectLeft = parent.left.toFloat()
                val rectRight = parent.right.toFloat()
                // Only title rows whose gap overlaps the sticky header move it, and the last such
                // row sets offsetY. For example, with a 60 px header and a title row at top 100,
                // the gap spans 40 to 100 and offsetY is 20, so the sticky header moves to -20 to
                // 40 and the two meet edge to edge.
                if (rectTop < mHeaderRect.bottom) {
                    // How far the next group header pushes the sticky header up
                    offsetY = mHeaderRect.bottom - childView.top + headerHeight
                }
                val mTouchRect = RectF(rectLeft, rectTop, rectRight, rectBottom)
                // A gap that has scrolled above the top is clamped to a full header at y 0.
                if (mTouchRect.top < 0) {
                    mTouchRect.top = 0f
                    mTouchRect.bottom = headerHeight + mTouchRect.top
                }
                // One paint draws both the background and the text, so its colour is switched
                // before each draw.
                textPaint.color = Color.parseColor("#FAFAFA")
                c.drawRect(mTouchRect, textPaint)
                textPaint.color = Color.parseColor("#C8C8CD")
                c.drawText(if (hasLabel) mAdapterFiles[position].title else "", mTouchRect.left + textLeft, mTouchRect.centerY() - textBaseline, textPaint)

            }
        }
        // The sticky header is drawn after the loop so it paints over any gap header beneath it.
        mHeaderRect.offset(0f, -offsetY)
        textPaint.color = Color.parseColor("#FAFAFA")
        c.drawRect(mHeaderRect, textPaint)
        textPaint.color = textColor
        c.drawText(title, mHeaderRect.left + textLeft, mHeaderRect.centerY() - textBaseline, textPaint)
    }
}
