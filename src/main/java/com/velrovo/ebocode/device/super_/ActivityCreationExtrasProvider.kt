/*
 * Supplies ViewModel creation extras from the caller's optional producer, falling back to the
 * activity's defaults when there is no producer or it returns null.
 */
package com.velrovo.ebocode.device.super_

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
