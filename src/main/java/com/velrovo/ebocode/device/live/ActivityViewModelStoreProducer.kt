/*
 * Hands back the activity's own ViewModelStore on each call, so ViewModels created through it
 * belong to that activity.
 */
package com.velrovo.ebocode.device.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val receiver: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return receiver.viewModelStore
    }
}
