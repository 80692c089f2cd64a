/*
 * Returns the activity's default ViewModelProvider factory on each call, as a supplier for
 * ViewModel lookup.
 */
package com.velrovo.ebocode.device.report

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
