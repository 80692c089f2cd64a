/*
 * Wraps the activity as a function that reads its viewModelStore property anew on every
 * invocation.
 */
package com.velrovo.ebocode.acty.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** 返回 [ComponentActivity] 自身的 ViewModelStore。 */
internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
