/*
 * Each call returns the given activity's default ViewModel factory, so callers can get a factory
 * through a plain function type.
 */
package com.velrovo.ebocode.acty.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SettingsViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
