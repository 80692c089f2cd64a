/*
 * Supplies ViewModel creation extras: the result of the given producer, or the activity's
 * defaultViewModelCreationExtras when no producer was passed.
 */
package com.velrovo.ebocode.acty.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
