/*
 * Returns the activity's ViewModelStore, looked up again on every invocation.
 */
package com.velrovo.ebocode.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderB(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
