/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer3(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Throws if the fragment has no activity yet.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
