/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's result, or the activity's
 * defaults when the producer or its result is null.
 */
package com.velrovo.ebocode.device.about

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
