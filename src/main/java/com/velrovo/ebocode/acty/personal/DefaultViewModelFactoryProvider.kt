/*
 * Hands out the activity's default view-model factory, reading it only when invoked rather than
 * when constructed.
 */
package com.velrovo.ebocode.acty.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
