/*
 * Supplies the host activity's view-model store, so view models obtained through it are shared by
 * that activity and outlive this fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProducer(private val thisActivityViewModels: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
