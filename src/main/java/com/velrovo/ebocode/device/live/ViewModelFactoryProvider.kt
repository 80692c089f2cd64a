/*
 * Returns the hosting activity's default ViewModelProvider factory at call time, so the fragment
 * must be attached then.
 */
package com.velrovo.ebocode.device.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// ViewModelFactory 提供者
class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
