/*
 * Returns the given activity's view-model store on each call, for use as a store producer.
 */
package com.velrovo.ebocode.device.invite

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val activity: ComponentActivity):Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
