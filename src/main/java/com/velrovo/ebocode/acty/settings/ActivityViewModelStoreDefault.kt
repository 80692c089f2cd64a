package com.velrovo.ebocode.acty.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore using the ComponentActivity API
 */
class ActivityViewModelStoreDefault(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Fetched from the activity on every invoke rather than cached.
        return thisViewModels.viewModelStore
    }
}
