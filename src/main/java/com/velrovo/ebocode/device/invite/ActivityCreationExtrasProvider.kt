/*
 * Supplies view-model creation extras, preferring the optional producer's result and falling back
 * to the activity's default extras.
 */
package com.velrovo.ebocode.device.invite

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(val extrasProducer:(() -> CreationExtras)?,val activity: ComponentActivity):Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
