/*
 * Refreshes the task list adapter when the page state changes. State 1 also dismisses the loading
 * dialog, states 2 and 3 only refresh, and null or other values do nothing.
 */
package com.velrovo.ebocode.device.epet

internal class ElectronicPetTaskListStateObserver(private val activity: ElectronicPetTaskListAct) : (Int?) -> Unit {
    override fun invoke(pageState: Int?) {
        if (pageState == null) {
            return
        }
        when (pageState) {
            1 -> {
                activity.loadingDialog.dismiss()
                activity.viewBinding.mRecyclerView.adapter?.notifyDataSetChanged()
            }

            2, 3 -> {
                activity.viewBinding.mRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
}
