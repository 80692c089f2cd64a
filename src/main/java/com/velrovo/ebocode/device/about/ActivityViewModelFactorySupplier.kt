package com.velrovo.ebocode.device.about

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Fetches the factory on each invoke, so it always matches the activity's current default factory.
 */
class ActivityViewModelFactorySupplier(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    // Factory for ViewModels that proxies to the Activity's default
    // ViewModelProvider.Factory
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
