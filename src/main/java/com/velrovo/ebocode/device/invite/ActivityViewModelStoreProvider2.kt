/*
 * Gives the activity's ViewModel store on each call, so view models resolved through it are scoped
 * to that activity.
 */
package com.velrovo.ebocode.device.invite

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(
    private val activity: ComponentActivity
) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
