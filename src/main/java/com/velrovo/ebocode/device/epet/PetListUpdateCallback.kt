/*
 * Applies a loaded event list: null or empty shows the empty layout and hides the arrow animation;
 * otherwise it replaces the activity's list, shows the bottom sheet and refreshes the recycler
 * view.
 */
package com.velrovo.ebocode.device.epet

import androidx.core.view.isVisible
import com.velrovo.ebocode.device.epet.viewModel.PetEvent

class PetListUpdateCallback(private val activity: ElectronicPetAct) :
    (List<PetEvent>?) -> Unit {
    override fun invoke(list: List<PetEvent>?) {
        if (list.isNullOrEmpty()) {
            activity.getViewBinding().emptyLayout.isVisible = true
            activity.hideArrowAnim()
        } else {
            activity.getViewBinding().apply {
                emptyLayout.isVisible = false
                bottomSheetLayout.isVisible = true
            }
            activity.showArrowAnim()
            activity.eventList.run {
                clear()
                addAll(list)
            }
            // A blank PetEvent goes after the real entries, so three loaded events give four rows.
            activity.eventList.add(PetEvent(0, ""))
            activity.getViewBinding().recyclerView.adapter?.notifyDataSetChanged()
            activity.getViewBinding().recyclerView.post(
                androidx.constraintlayout.helper.widget.a_2(
                    12,
                    activity
                )
            )
        }
    }
}
