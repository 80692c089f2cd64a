/*
 * Supplies the given activity's default ViewModel factory as a function object, read at each call.
 */
package com.velrovo.ebocode.acty.add.eboc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
