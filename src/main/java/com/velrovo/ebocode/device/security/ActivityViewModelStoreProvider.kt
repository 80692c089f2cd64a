package com.velrovo.ebocode.device.security

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import functions.NullaryInvoker

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : NullaryInvoker<ViewModelStore> {
    /**
     * Models stored here share the activity's scope.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
