/*
 * Returns the ViewModelStore owned by the activity, fetched from the activity each time this is
 * invoked.
 */
package com.velrovo.ebocode.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
