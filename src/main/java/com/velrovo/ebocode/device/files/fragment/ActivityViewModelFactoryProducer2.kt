/*
 * Supplies the host activity's default view model factory when invoked.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * The factory is looked up on every call, so the fragment must be attached to an activity at
     * that time.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
