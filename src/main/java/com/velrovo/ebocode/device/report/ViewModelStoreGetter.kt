/*
 * Returns the activity's ViewModelStore on each call, as a supplier for ViewModel lookup.
 */
package com.velrovo.ebocode.device.report

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
