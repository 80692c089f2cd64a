/*
 * Returns the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package com.velrovo.ebocode.acty.add.eboc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
