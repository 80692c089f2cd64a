/*
 * Hands out the activity's default view-model factory, read anew on each call rather than captured
 * when constructed.
 */
package com.velrovo.ebocode.device.security

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
