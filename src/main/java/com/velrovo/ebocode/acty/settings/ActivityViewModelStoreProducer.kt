/*
 * Reads the activity's viewModelStore on each call, without caching it, so it follows the
 * activity.
 */
package com.velrovo.ebocode.acty.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
