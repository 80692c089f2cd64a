/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so the factory is read
 * lazily from the receiver.
 */
package com.velrovo.ebocode.device.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ComponentViewModelFactoryProducer(private val receiver: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return receiver.defaultViewModelProviderFactory
    }
}
