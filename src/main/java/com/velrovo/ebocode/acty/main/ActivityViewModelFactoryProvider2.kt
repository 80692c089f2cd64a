package com.velrovo.ebocode.acty.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Get the factory associated with this particular activity.
 */
class ActivityViewModelFactoryProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * The activity's default factory is read again on each call.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
