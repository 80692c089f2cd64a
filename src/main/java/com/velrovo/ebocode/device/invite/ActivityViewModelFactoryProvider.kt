/*
 * Hands out the activity's default ViewModel provider factory, looked up from the activity at the
 * moment of each call.
 */
package com.velrovo.ebocode.device.invite

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
