/*
 * Returns the activity's default ViewModelProvider factory, read from the activity each time the
 * function is invoked.
 */
package com.velrovo.ebocode.device.super_

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
