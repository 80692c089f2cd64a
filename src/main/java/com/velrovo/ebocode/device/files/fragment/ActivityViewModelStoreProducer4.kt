/*
 * Gives the activity's ViewModelStore, so its view models outlive the fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer4(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * The store is read per call and needs an attached fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
