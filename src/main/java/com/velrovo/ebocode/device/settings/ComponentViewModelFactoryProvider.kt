/*
 * Supplies the activity's default ViewModel factory as a no-argument function and reads it again
 * on each call.
 */
package com.velrovo.ebocode.device.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
