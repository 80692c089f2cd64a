/*
 * Supplies a ViewModel factory on demand by returning the hosting activity's default factory, so
 * resulting view models are activity-scoped.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
