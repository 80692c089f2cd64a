/*
 * Gives view-model creation extras with a fallback: the producer's result if a producer was
 * passed, or else the activity's default extras.
 */
package com.velrovo.ebocode.device.security

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // The producer's return type is non-null, so extras is null only when no producer was
        // given.
        return if (extras != null) {
            extras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
