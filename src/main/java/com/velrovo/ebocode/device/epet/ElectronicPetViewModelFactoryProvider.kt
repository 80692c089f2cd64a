/*
 * Returns the activity's default view model factory, so view models are created the way the
 * activity normally creates them.
 */
package com.velrovo.ebocode.device.epet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ElectronicPetViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
