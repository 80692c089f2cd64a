/*
 * Lets callers read the activity's default ViewModelProvider.Factory as a no-argument function;
 * the factory is fetched again on each call.
 */
package com.velrovo.ebocode.device.about

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
