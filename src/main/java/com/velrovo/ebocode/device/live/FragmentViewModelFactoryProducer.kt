/*
 * Gives a fragment its host activity's default ViewModel factory; requireActivity throws if the
 * fragment is not attached when invoked.
 */
package com.velrovo.ebocode.device.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentViewModelFactoryProducer(private val receiver: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return receiver.requireActivity().defaultViewModelProviderFactory
    }
}
