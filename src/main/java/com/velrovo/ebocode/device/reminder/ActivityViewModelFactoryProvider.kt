/*
 * Returns the activity's default view-model factory, read at each call rather than captured at
 * construction.
 */
package com.velrovo.ebocode.device.reminder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
