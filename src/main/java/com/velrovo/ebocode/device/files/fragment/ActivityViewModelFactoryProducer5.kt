/*
 * Produces the activity's default view model factory for the given fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer5(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * The lookup happens per call and fails with an exception while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
