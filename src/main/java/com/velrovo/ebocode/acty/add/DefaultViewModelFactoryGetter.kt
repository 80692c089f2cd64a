/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it fresh on every call.
 */
package com.velrovo.ebocode.acty.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
