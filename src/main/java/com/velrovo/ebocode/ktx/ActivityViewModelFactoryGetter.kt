/*
 * Returns a ViewModelProvider.Factory when invoked, taken from the given activity if it is
 * non-null and otherwise from the fallback activity.
 */
package com.velrovo.ebocode.ktx

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
    private val activity: FragmentActivity?,
    private val thisActivityViewModels: FragmentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val componentActivity = activity ?: thisActivityViewModels
        return componentActivity.defaultViewModelProviderFactory
    }
}
