/*
 * Rebuilds the about list whenever a new item list arrives. It prepends a robot-name row when
 * device info exists, refreshes the adapter, and then launches a bottom-overflow check.
 */
package com.velrovo.ebocode.device.about

import androidx.lifecycle.lifecycleScope
import com.zenlero.ebo.intl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutItemsObserver(private val activity: DeviceAboutAct) : (List<AboutItem>?) -> Unit {
    override fun invoke(list: List<AboutItem>?) {
        // A null list leaves the current rows and layout untouched.
        if (list != null) {
            activity.apply {
                // pendingItems is cleared before the new items are added, so rows from earlier
                // emissions never pile up.
                this.pendingItems.run {
                    clear()
                    addAll(list)
                }

                val deviceAbout = this.deviceAboutViewModel.deviceHelper?.info
                if (deviceAbout != null) {
                    // The name row goes in at index 0 so it heads the list. It is added only when
                    // deviceHelper already holds info.
                    val item = AboutItem(getString(R.string.txt_name), deviceAbout.robotName, -1)
                    this.pendingItems.add(0, item)
                }
                viewBinding.recyclerView.adapter?.notifyDataSetChanged()

                // Unconfined starts BottomOverflowCheck on the current thread, running it until
                // its first suspension.
                lifecycleScope.launch((Dispatchers.Unconfined), block = BottomOverflowCheck(activity))
            }
        }
    }
}
