/*
 * Hands out the activity's default ViewModel factory each time it is invoked, so a ViewModel can
 * be created lazily.
 */
package com.velrovo.ebocode.device.super_

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
