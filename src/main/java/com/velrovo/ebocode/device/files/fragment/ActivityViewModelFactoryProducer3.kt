/*
 * Returns the default view model factory of the activity hosting the fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Looked up on each call, and it throws if the fragment has no activity at that moment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
