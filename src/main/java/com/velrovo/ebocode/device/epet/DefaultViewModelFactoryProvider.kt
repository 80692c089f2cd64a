/*
 * Returns the activity's default view-model factory, read at each call rather than captured when
 * this provider is built.
 */
package com.velrovo.ebocode.device.epet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
