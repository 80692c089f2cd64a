/*
 * Returns the activity's default ViewModelProvider factory, read from the activity at the moment
 * of each call.
 */
package com.velrovo.ebocode.acty.add.eboc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
