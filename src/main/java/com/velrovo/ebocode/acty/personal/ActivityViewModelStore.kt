/*
 * Supplies the activity's ViewModelStore on demand, so ViewModels resolved through it are scoped
 * to that activity.
 */
package com.velrovo.ebocode.acty.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
        private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
