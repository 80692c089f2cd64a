/*
 * Like ComponentFactoryProvider, each call reads the activity's default view-model factory at that
 * moment, so it can safely run late.
 */
package com.velrovo.ebocode.acty.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ComponentFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
