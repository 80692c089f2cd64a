package com.velrovo.ebocode.device.epet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.databinding.SecurityDaysDialogItemBinding
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import days.DayClickListener
import model.RepeatDayItem

/**
 * Keeps the list given to the base adapter so that bindItem reads the same items by position.
 */
class TaskDaysAdapter(context: Context, list: List<RepeatDayItem>) : BaseRecycleViewAdapter<SecurityDaysDialogItemBinding, RepeatDayItem>(context, list) {
    val items: List<RepeatDayItem> = list

    override fun createItemBinding(parent: ViewGroup, layoutInflater: LayoutInflater, viewType: Int): ViewBinding {
        return SecurityDaysDialogItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: SecurityDaysDialogItemBinding, position: Int) {
        val item = items.get(position)
        binding.tvDayName.text = item.text
        binding.ivSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
        // A new listener is built on each bind with the current item and position, so a recycled
        // row never acts on the item it showed before.
        binding.root.setOnClickListener(DayClickListener(item, this, position, 0))
    }
}
