/*
 * Returns the activity's view-model store, read at each call rather than at construction.
 */
package com.velrovo.ebocode.device.reminder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
