/*
 * Returns the activity's ViewModelStore, read on each invocation, so ViewModels are scoped to that
 * activity.
 */
package com.velrovo.ebocode.device.super_

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
