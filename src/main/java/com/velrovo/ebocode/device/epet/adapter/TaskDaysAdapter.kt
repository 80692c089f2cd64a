package com.velrovo.ebocode.device.epet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velrovo.ebocode.databinding.SecurityDaysDialogItemBinding
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import model.RepeatDayItem

/**
 * Repeat-day rows of the e-pet sheets; a tap toggles the day. Keeps the list given to the base
 * adapter so that bindItem reads the same items by position.
 */
class TaskDaysAdapter(context: Context, list: List<RepeatDayItem>) : BaseRecycleViewAdapter<SecurityDaysDialogItemBinding, RepeatDayItem>(context, list) {
    val items: List<RepeatDayItem> = list

    override fun createItemBinding(parent: ViewGroup, layoutInflater: LayoutInflater, viewType: Int): SecurityDaysDialogItemBinding {
        return SecurityDaysDialogItemBinding.inflate(layoutInflater, parent)
    }

    override fun bindItem(itemView: SecurityDaysDialogItemBinding, position: Int) {
        val item = items[position]
        itemView.contentTv.text = item.name
        itemView.imageView.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
        itemView.rootView.setOnClickListener {
            item.checked = !item.checked
            notifyItemChanged(position)
        }
    }
}
