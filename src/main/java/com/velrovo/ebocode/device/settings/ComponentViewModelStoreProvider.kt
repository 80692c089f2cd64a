/*
 * Returns the activity's ViewModelStore on each call, so ViewModels built with it are scoped to
 * that activity.
 */
package com.velrovo.ebocode.device.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
