/*
 * Returns the hosting activity's ViewModelStore, so view models taken from it are shared with the
 * activity; it throws if the fragment is unattached.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier2(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
