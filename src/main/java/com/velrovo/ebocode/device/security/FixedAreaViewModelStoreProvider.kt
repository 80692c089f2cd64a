/*
 * Returns the activity's own view-model store on each call, so fixed-area view models live with
 * that activity.
 */
package com.velrovo.ebocode.device.security

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FixedAreaViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
