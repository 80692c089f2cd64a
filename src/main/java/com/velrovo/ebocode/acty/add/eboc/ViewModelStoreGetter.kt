/*
 * Returns the given activity's ViewModelStore each time it is invoked, as a function object.
 */
package com.velrovo.ebocode.acty.add.eboc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
