/*
 * Supplies ViewModel creation extras, using the given producer's result when there is one and
 * otherwise the activity's defaults.
 */
package com.velrovo.ebocode.device.super_

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): (() -> CreationExtras){
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
}
