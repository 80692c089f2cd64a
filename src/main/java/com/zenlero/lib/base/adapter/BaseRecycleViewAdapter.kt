/*
 * Base RecyclerView adapter over mList whose rows are ViewBinding objects. Subclasses supply
 * createItemBinding, and the final onCreateViewHolder wraps each binding in a MyViewHolder. The
 * final onBindViewHolder unwraps the holder and calls bindItem, then bindHolder, both of which do
 * nothing by default. The item count is the list's size.
 */
package com.zenlero.lib.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @Descripttion: 适配器基类
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseRecycleViewAdapter<V : ViewBinding, E>(
    val context: Context,
    val mList: List<E>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }


    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is final and returns only MyViewHolder.
        with(holder as MyViewHolder<V>) {
            with(mViewBinding) {
                bindItem(this, position)
                bindHolder(this, holder)
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder<V>(createItemBinding(parent, layoutInflater, viewType))
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    open fun bindItem(itemView: V, position: Int) {

    }

    open fun bindHolder(itemView: V, holder: MyViewHolder<V>) {

    }


    abstract fun createItemBinding(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewType: Int
    ): V


    class MyViewHolder<V : ViewBinding>(val mViewBinding: V) :
        RecyclerView.ViewHolder(mViewBinding.root)

}
