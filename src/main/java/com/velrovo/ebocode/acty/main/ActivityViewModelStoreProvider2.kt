package com.velrovo.ebocode.acty.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Get the ViewModelStore associated with this particular activity.
 */
class ActivityViewModelStoreProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Returns the activity's own store, so ViewModels are shared with the activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
