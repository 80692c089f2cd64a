/*
 * Refreshes the cruise list screen when a new collection of cruises arrives.
 */
package com.velrovo.ebocode.device.security

import android.view.View

class CruiseListObserver(private val activity: SecurityCruiseAct) : (Collection<CruiseTimeBean>?) -> Unit {
    override fun invoke(cruises: Collection<CruiseTimeBean>?) {
        // A null collection leaves the dialog and list as they are.
        val collection = cruises; if (collection == null) return
        // The empty-state group is shown only when there are no cruises
        activity.loadingDialog.dismiss(); activity.viewBinding.emptyGroup.visibility = if (activity.securityViewModel.mergedCruises.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The whole list is rebound, because no changed range is known.
        activity.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
