/*
 * Returns the activity's view-model store on demand, reading the property at each call instead of
 * holding it from construction.
 */
package com.velrovo.ebocode.acty.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * @see androidx.activity.ComponentActivity#getViewModelStore()
 */
internal class ComponentStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
