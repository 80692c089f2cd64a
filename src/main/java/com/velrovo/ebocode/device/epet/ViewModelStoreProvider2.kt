/*
 * Returns the activity's view-model store on each call, so view models obtained through it are
 * scoped to that activity.
 */
package com.velrovo.ebocode.device.epet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
