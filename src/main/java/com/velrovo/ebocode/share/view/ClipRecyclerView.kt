/*
 * Shows a horizontal row of bitmap thumbnails sized so that ten fill the inner width, with the
 * leftover pixels split to centre the row. Item width and first-item offset are recomputed both in
 * onSizeChanged and in setList, since either size or data may arrive first, and are read by the
 * adapter and the item decoration when items are laid out.
 */
package com.velrovo.ebocode.share.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrovo.ebocode.databinding.ClipRvItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

@SuppressLint("NotifyDataSetChanged")
class ClipRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /**
     * Backing list handed to the adapter; setList refills it in place instead of replacing it.
     */
    val mBitmapList = ArrayList<Bitmap>()
    var itemWith = 0
    var itemOffset =0
    inner class MyAdapter : BaseRecycleViewAdapter<ClipRvItemBinding, Bitmap>(context, mBitmapList) {
        override fun bindHolder(itemView: ClipRvItemBinding, holder: MyViewHolder<ClipRvItemBinding>) {
            val rootIv = itemView.root
            val params = rootIv.layoutParams
            params.width = itemWith
            // Each thumbnail takes the full height of this RecyclerView.
            params.height = measuredHeight
            rootIv.layoutParams = params
            val clipIv = itemView.clipIv
            clipIv.setBackgroundColor(Color.RED)
            clipIv.setImageBitmap(mList[holder.adapterPosition])
        }

        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): ClipRvItemBinding {
            return ClipRvItemBinding.bind(inflater.inflate(R.layout.clip_rv_item, parent, false))
        }
    }
    init {
        adapter = MyAdapter()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first item gets the centring offset; the rest sit flush.
                if(parent.getChildAdapterPosition(view)==0) {
                    outRect.left = itemOffset
                } else {
                    outRect.left = 0
                }
            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if(measuredWidth>0 && !mBitmapList.isEmpty()) {
            // Example: width 1085 with 20 px padding each side gives itemWith 1045 / 10 = 104 and
            // itemOffset (1085 - 1040) / 2 - 20 = 2, using integer division.
            itemWith = (measuredWidth - paddingLeft - paddingRight) / 10
            itemOffset = (measuredWidth - itemWith*10)/2 - paddingLeft
        }
    }

    fun setList(list: ArrayList<Bitmap>) {
        mBitmapList.clear()
        mBitmapList.addAll(list)
        if(measuredWidth>0 && !mBitmapList.isEmpty()) {
            itemWith = (measuredWidth - paddingLeft - paddingRight) / 10
            itemOffset = (measuredWidth - itemWith*10)/2 - paddingLeft
        }
        // Rebinds all rows so they pick up the new bitmaps and sizes.
        adapter?.notifyDataSetChanged()
    }
}
