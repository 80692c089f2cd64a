package com.velrovo.ebocode.device.security

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import functions.NullaryInvoker

class ActivityViewModelFactory(private val activity: ComponentActivity) : NullaryInvoker<ViewModelProvider.Factory> {
    /**
     * Read from the activity on each call, not once at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
