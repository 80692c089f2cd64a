/*
 * Supplies CreationExtras for a view model: the given producer's result when a producer exists,
 * otherwise the activity's default view model creation extras.
 */
package com.velrovo.ebocode.acty.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copied into a local so the null check smart-casts the nullable function property.
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val defaultViewModelCreationExtras = extrasProducer()
            if(defaultViewModelCreationExtras!=null) return defaultViewModelCreationExtras
        }
        return activity.defaultViewModelCreationExtras
    }
}
