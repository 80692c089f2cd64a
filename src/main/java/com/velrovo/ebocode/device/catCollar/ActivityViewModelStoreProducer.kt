/*
 * Exposes the Activity's ViewModelStore as a function value, read again from the Activity on every
 * call.
 */
package com.velrovo.ebocode.device.catCollar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the Activity's ViewModelStore. */
class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
