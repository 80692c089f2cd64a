/*
 * Supplies CreationExtras for a ViewModel lookup, using the producer's result first and the
 * activity's default extras when the producer or its result is null.
 */
package com.velrovo.ebocode.device.about

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
