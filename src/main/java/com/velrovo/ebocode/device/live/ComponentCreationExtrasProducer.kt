/*
 * Supplies the CreationExtras used to create a ViewModel for a ComponentActivity.
 */
package com.velrovo.ebocode.device.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ComponentCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val receiver: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // When no producer is supplied, the activity's default extras are returned instead.
        return extrasProducer?.invoke() ?: receiver.defaultViewModelCreationExtras
    }
}
