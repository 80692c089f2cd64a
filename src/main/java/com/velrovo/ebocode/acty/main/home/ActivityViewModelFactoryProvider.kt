/*
 * Looks up the hosting activity's default view model factory on every call, so requireActivity
 * throws if the fragment is detached.
 */
package com.velrovo.ebocode.acty.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment):Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
