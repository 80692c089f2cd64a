/*
 * Supplies ViewModel creation extras for an activity, using the caller's producer first and the
 * activity's default extras otherwise.
 */
package com.velrovo.ebocode.acty.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
