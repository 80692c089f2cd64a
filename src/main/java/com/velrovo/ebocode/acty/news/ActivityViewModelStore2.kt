/*
 * Gives ViewModel lookups the activity's ViewModel store, read fresh on every invocation.
 */
package com.velrovo.ebocode.acty.news

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
