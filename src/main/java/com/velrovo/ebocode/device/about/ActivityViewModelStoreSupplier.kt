/*
 * Returns the activity's own ViewModelStore on each call, reading it at call time.
 */
package com.velrovo.ebocode.device.about

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
