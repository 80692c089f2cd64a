/*
 * Feeds the collar list of the view model into the Activity's list and redraws it, closing the
 * loading dialog on every post.
 */
package com.velrovo.ebocode.device.catCollar

import com.velrovo.ebocode.databinding.ActivityCatCollarListBinding
import model.CatCollarItem

/** Replaces the Activity's collar list with the posted items and refreshes the list view. */
class CollarListUpdater(private val act: CatCollarListAct) : (MutableList<CatCollarItem>?) -> Unit {
    /**
     * Null or empty input leaves the Activity's list empty, and the view still refreshes.
     */
    override fun invoke(catCollarItems: MutableList<CatCollarItem>?) {
        act.loadingDialog.dismiss()
        act.collarList.clear()

        if (catCollarItems != null && catCollarItems.size > 0) {
            act.collarList.addAll(catCollarItems)
        }

        val viewBinding = act.viewBinding as ActivityCatCollarListBinding
        val adapter = viewBinding.recyclerView.adapter
        // A full refresh; if no adapter is set yet, nothing is redrawn.
        adapter?.notifyDataSetChanged()
    }
}
