/*
 * Supplies the ViewModel creation extras for an activity, using the given producer's result when
 * present and falling back to the activity's default extras otherwise.
 */
package com.velrovo.ebocode.acty.add

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val extrasProducer: (() -> CreationExtras?)?,val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A missing producer and a producer that returns null both end up at the activity's
        // default extras.
        return if (extrasProducer != null) (extrasProducer().takeIf { it != null } ?:activity.defaultViewModelCreationExtras
                ) else (activity.defaultViewModelCreationExtras)
    }
}
