/*
 * Supplies the activity's ViewModelStore, read on each call, where a store producer function is
 * expected.
 */
package com.velrovo.ebocode.acty.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
