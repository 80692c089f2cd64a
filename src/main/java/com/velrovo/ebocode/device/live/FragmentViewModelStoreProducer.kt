/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained from a fragment are shared
 * with that activity.
 */
package com.velrovo.ebocode.device.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProducer(private val receiver: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return receiver.requireActivity().viewModelStore
    }
}
