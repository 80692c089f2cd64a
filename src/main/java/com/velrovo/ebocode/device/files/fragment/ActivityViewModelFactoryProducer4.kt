/*
 * Hands out the host activity's default ViewModelProvider factory on demand.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer4(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Each call reads the factory again, which needs the fragment to be attached to its activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
