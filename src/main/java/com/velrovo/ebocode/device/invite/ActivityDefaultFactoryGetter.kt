/*
 * Yields the activity's default ViewModel factory, reading the property again on every call
 * instead of capturing it at construction.
 */
package com.velrovo.ebocode.device.invite

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryGetter(
    private val activity: ComponentActivity
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
