/*
 * Looks up the activity's view-model store on each call, and calling it before the fragment is
 * attached throws.
 */
package com.velrovo.ebocode.device.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
